// Stand-in for the Sentry tape queue file: length-prefixed entries after an entry-count header; a corrupt file is refused.
package io.sentry.cache.tape;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class i_2 {
    public final File a;
    public final RandomAccessFile b;
    public final int c;

    public static RandomAccessFile B(File file, boolean legacy) throws IOException {
        return new RandomAccessFile(file, "rwd");
    }

    public i_2(File file, RandomAccessFile raf, int max, boolean legacy) throws IOException {
        a = file;
        b = raf;
        c = max;
        if (raf.length() == 0) {
            raf.writeInt(0);
            return;
        }
        int count = raf.readInt();
        for (int i = 0; i < count; i++) {
            int size = raf.readInt();
            if (size < 0 || size > raf.length() - raf.getFilePointer()) {
                throw new IOException("Corrupt queue file " + file);
            }
            raf.skipBytes(size);
        }
    }
}
