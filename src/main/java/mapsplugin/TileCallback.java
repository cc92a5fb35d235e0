/*
 * Callback handed a new j1_2 object when CallbackStub receives transaction 1.
 */
package mapsplugin;

import io.sentry.android.core.j1_2;

public interface TileCallback {
    void onMapReady(j1_2 map);
}
