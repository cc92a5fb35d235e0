/*
 * Mutable set of public fields for a radius, gradient, opacity, point list and maximum intensity.
 */
package heatmap;

import com.google.android.gms.common.api.internal.o0_2;
import java.util.ArrayList;

public class HeatmapOptions {
    public int radius;
    public o0_2 gradient;
    public double opacity;
    public ArrayList points;
    public double maxIntensity;
}
