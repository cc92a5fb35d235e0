/*
 * Writes a recognized element's text, box, corners and language into a map under fixed keys; the
 * box becomes [left, top, right, bottom] or null, and the corners a list of [x, y] pairs.
 */
package app.geometry;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GeometryHelper {
    public static void putGeometry(Map map, String text, Rect boundingBox, Point[] cornerPoints, String language, Float confidence, Float angle) {
        map.put("text", text);
        map.put("rect", boundingBox == null ? null : new int[]{boundingBox.left, boundingBox.top, boundingBox.right, boundingBox.bottom});
        // Null corners give an empty list under points, never null.
        List<int[]> points = new ArrayList<>();
        if (cornerPoints != null) {
            for (Point point : cornerPoints) {
                points.add(new int[]{point.x, point.y});
            }
        }
        map.put("points", points);
        map.put("recognizedLanguage", language);
        // A missing confidence or angle leaves its key absent rather than mapped to null.
        if (confidence != null) {
            map.put("confidence", confidence);
        }
        if (angle != null) {
            map.put("angle", angle);
        }
    }
}
