/*
 * One segmented subject: its start x and y and its width and height as ints, plus its own
 * confidence mask and bitmap, kept as the references given.
 */
package app.segmentation;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

public final class SegmentedSubject {
    public final int startX, startY, width, height;
    public final FloatBuffer confidenceMask;
    public final Bitmap bitmap;

    public SegmentedSubject(int startX, int startY, int width, int height, FloatBuffer confidenceMask, Bitmap bitmap) {
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.confidenceMask = confidenceMask;
        this.bitmap = bitmap;
    }
}
