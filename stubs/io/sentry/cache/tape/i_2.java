// Stand-in for the Sentry tape queue file: length-prefixed entries after an entry-count header.
package io.sentry.cache.tape;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    public final File a;
    public final RandomAccessFile b;
    public final int c;
    public final List<byte[]> d = new ArrayList<>();

    public static RandomAccessFile B(File file, boolean legacy) throws IOException {
        return new RandomAccessFile(file, "rwd");
    }

    public i_2(File file, RandomAccessFile raf, int max, boolean legacy) throws IOException {
        a = file;
        b = raf;
        c = max;
        if (raf.length() == 0) {
            write();
            return;
        }
        raf.seek(0);
        int count = raf.readInt();
        for (int i = 0; i < count; i++) {
            int size = raf.readInt();
            if (size < 0 || size > raf.length() - raf.getFilePointer()) {
                throw new IOException("Corrupt queue file " + file);
            }
            byte[] entry = new byte[size];
            raf.readFully(entry);
            d.add(entry);
        }
    }

    public void add(byte[] entry) throws IOException {
        d.add(entry);
        if (d.size() > c) {
            d.remove(0);
        }
        write();
    }

    private void write() throws IOException {
        b.setLength(0);
        b.writeInt(d.size());
        for (byte[] entry : d) {
            b.writeInt(entry.length);
            b.write(entry);
        }
    }
}
