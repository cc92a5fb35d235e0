/*
 * One request for x, y and zoom. Its latch, counted once, lets a thread wait until another thread
 * stores the result, and result is volatile so that write is seen.
 */
package mapsplugin;

import io.sentry.android.core.j1_2;
import java.util.concurrent.CountDownLatch;

public class TileRequest {
    public final j1_2 owner;
    public final int x;
    public final int y;
    public final int zoom;
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile TileResult result;

    public TileRequest(j1_2 owner, int x, int y, int zoom) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }
}
