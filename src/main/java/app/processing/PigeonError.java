/*
 * Closeable flag; close only sets the volatile closed field, so other threads see the change.
 */
package app.processing;

import java.io.Closeable;

public final class PigeonError implements Closeable {
    public volatile boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
