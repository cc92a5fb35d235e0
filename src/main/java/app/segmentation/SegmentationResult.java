/*
 * Immutable result that holds a foreground confidence mask, a foreground bitmap and a list of
 * SegmentedSubject entries; all three are stored as given, not copied, so later changes by the
 * caller show through.
 */
package app.segmentation;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;
import java.util.List;

public final class SegmentationResult {
    public final FloatBuffer foregroundConfidenceMask;
    public final Bitmap foregroundBitmap;
    public final List<SegmentedSubject> subjects;

    public SegmentationResult(FloatBuffer foregroundConfidenceMask, Bitmap foregroundBitmap, List<SegmentedSubject> subjects) {
        this.foregroundConfidenceMask = foregroundConfidenceMask;
        this.foregroundBitmap = foregroundBitmap;
        this.subjects = subjects;
    }
}
