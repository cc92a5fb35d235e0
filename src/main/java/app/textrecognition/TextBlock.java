/*
 * Represents a recognised text block: the shared symbol fields plus its lines. It can be built
 * directly or copied field by field from a RawText.
 */
package app.textrecognition;

import android.graphics.Point;
import android.graphics.Rect;
import app.textdetection.RawText;
import java.util.List;

public final class TextBlock extends TextSymbol {
    public final List<TextLine> lines;

    public TextBlock(String text, Rect boundingBox, Point[] cornerPoints, String language, List<TextLine> lines) {
        // Blocks pass null for confidence and angle, so both are always null on a TextBlock.
        super(text, boundingBox, cornerPoints, language, null, null);
        this.lines = lines;
    }

    public TextBlock(RawText raw) {
        this(raw.text, raw.boundingBox, raw.cornerPoints, raw.language, raw.lines);
    }
}
