/*
 * Reports zoom ratio limits and the crop region, and applies or resets zoom on a session,
 * returning pending results.
 */
package zoom;

import android.graphics.Rect;

public interface ConfigReader {
    float getMaxZoomRatio();

    float getMinZoomRatio();

    coroutines.PendingResult applyZoom(float zoomRatio, camerapipe.ZoomSession session);

    coroutines.PendingResult resetZoom(camerapipe.ZoomSession session);

    Rect getCropRegion();
}
