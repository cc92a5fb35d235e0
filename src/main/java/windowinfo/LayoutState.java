/*
 * Value wrapper around window bounds whose equality and hash depend only on those bounds, so two
 * states with equal Rects, or with both bounds null, compare equal.
 */
package windowinfo;

import android.graphics.Rect;
import java.util.Objects;

public final class LayoutState {
    public final Rect bounds;

    public LayoutState(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LayoutState && Objects.equals(bounds, ((LayoutState) o).bounds);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bounds);
    }
}
