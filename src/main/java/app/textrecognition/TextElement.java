/*
 * Represents one recognised element of a line, with its own confidence and angle and the list of
 * symbols inside it.
 */
package app.textrecognition;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public final class TextElement extends TextSymbol {
    public final List<TextSymbol> symbols;

    public TextElement(String text, Rect boundingBox, Point[] cornerPoints, String language, float confidence, float angle, List<TextSymbol> symbols) {
        // The primitive floats are boxed here, so an element's confidence and angle are never
        // null.
        super(text, boundingBox, cornerPoints, language, confidence, angle);
        this.symbols = symbols;
    }
}
