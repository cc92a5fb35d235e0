/*
 * Interface with five setters that receive an opacity, an o0_2 gradient, a radius, a point list
 * and a maximum intensity.
 */
package mapsplugin;

import com.google.android.gms.common.api.internal.o0_2;
import java.util.ArrayList;

public interface HeatmapConfigSink {
    void setOpacity(double opacity);

    void setFilter(o0_2 gradient);

    void setRadius(int radius);

    void setPoints(ArrayList points);

    void setScale(double maxIntensity);
}
