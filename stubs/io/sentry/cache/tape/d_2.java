// Stand-in for the Sentry file-backed object queue.
package io.sentry.cache.tape;

import converters.QueueConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final i_2 a;
    public final QueueConverter b;

    public d_2(i_2 file, QueueConverter converter) {
        a = file;
        b = converter;
    }

    public void add(Object value) throws IOException {
        a.add(b.toBytes(value));
    }

    public List<Object> asList() {
        List<Object> values = new ArrayList<>();
        for (byte[] entry : a.d) {
            values.add(b.fromBytes(entry));
        }
        return values;
    }
}
