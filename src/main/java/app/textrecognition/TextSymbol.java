/*
 * Base type for every recognised text unit, holding its text, bounding box, corner points,
 * language, confidence and angle. TextBlock, TextLine and TextElement all extend it.
 */
package app.textrecognition;

import android.graphics.Point;
import android.graphics.Rect;

public class TextSymbol {
    public final String text;
    public final Rect boundingBox;
    public final Point[] cornerPoints;
    public final String language;
    /**
     * Confidence and angle are boxed so they can be null: TextBlock sets both to null, while lines
     * and elements always supply values.
     */
    public final Float confidence;
    public final Float angle;

    public TextSymbol(String text, Rect boundingBox, Point[] cornerPoints, String language, Float confidence, Float angle) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.confidence = confidence;
        this.angle = angle;
    }

    public String getText() {
        return text;
    }
}
