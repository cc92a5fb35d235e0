// Stand-in for the Sentry file-backed object queue.
package io.sentry.cache.tape;

import converters.QueueConverter;

public final class d_2 {
    public final i_2 a;
    public final QueueConverter b;

    public d_2(i_2 file, QueueConverter converter) {
        a = file;
        b = converter;
    }
}
