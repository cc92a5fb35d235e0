package app.textdetection;

import android.graphics.Point;
import android.graphics.Rect;

import app.textrecognition.TextLine;

import java.util.List;

// A detected text block as the detector reports it.
public class RawText {
    public String text;
    public Rect boundingBox;
    public Point[] cornerPoints;
    public String language;
    public List<TextLine> lines;
}
