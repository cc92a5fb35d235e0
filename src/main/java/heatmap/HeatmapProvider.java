/*
 * Builds one shared o0_2 constant when the class loads, from two Color.rgb values paired with the
 * stops 0.2f and 1f.
 */
package heatmap;

import android.graphics.Color;
import com.google.android.gms.common.api.internal.o0_2;

public class HeatmapProvider {
    public static final o0_2 DEFAULT_GRADIENT = new o0_2(new int[]{Color.rgb(102, 225, 0), Color.rgb(255, 0, 0)}, new float[]{0.2f, 1f});
}
