/*
 * Represents one recognised line of a block: the symbol fields, with a confidence and angle that
 * are never null, plus the elements that make up the line.
 */
package app.textrecognition;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public final class TextLine extends TextSymbol {
    public final List<TextElement> elements;

    public TextLine(String text, Rect boundingBox, Point[] cornerPoints, String language, float confidence, float angle, List<TextElement> elements) {
        super(text, boundingBox, cornerPoints, language, confidence, angle);
        this.elements = elements;
    }
}
