// Stand-in for the SDK's multi-role runnable; kind 16 asks the tile source for one map tile on the main thread.
package io.sentry.android.replay.capture;

import io.sentry.android.core.j1_2;
import mapsplugin.TilePoint;
import mapsplugin.TileRequest;
import mapsplugin.TileSource;

public final class a_2 implements Runnable {
    public final Object b;
    public final Object c;

    public a_2(int kind, Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        TileRequest request = (TileRequest) b;
        j1_2 provider = request.owner;
        ((TileSource) provider.tertiary).getTile((String) provider.primary, (TilePoint) c, request.zoom, result -> {
            request.result = result;
            request.latch.countDown();
        });
    }
}
