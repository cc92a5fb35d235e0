/*
 * Holds one camera placement as four final fields (bearing, target, tilt, zoom), with value
 * equality and hashing over all four in that order.
 */
package platform.camera;

public final class PlatformCameraPosition {
    public final double bearing;
    public final LatLng target;
    public final double tilt;
    public final double zoom;

    public PlatformCameraPosition(double bearing, LatLng target, double tilt, double zoom) {
        this.bearing = bearing;
        this.target = target;
        this.tilt = tilt;
        this.zoom = zoom;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact runtime class, so null and every other type compare unequal before
        // any cast is attempted.
        if (obj == null || !obj.getClass().equals(PlatformCameraPosition.class)) {
            return false;
        }
        // The same instance skips the field checks and falls through to true.
        if (this != obj) {
            PlatformCameraPosition other = (PlatformCameraPosition) obj;
            if (!ValueUtils.areEqual(this.bearing, other.bearing) || !ValueUtils.areEqual(this.target, other.target) || !ValueUtils.areEqual(this.tilt, other.tilt) || !ValueUtils.areEqual(this.zoom, other.zoom)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds from the class hash times 31, then folds bearing, target, tilt and zoom in that
        // order.
        return ValueUtils.hashOf(this.zoom) + HashUtils.accumulate(this.tilt, (ValueUtils.hashOf(this.target) + HashUtils.accumulate(this.bearing, PlatformCameraPosition.class.hashCode() * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "PlatformCameraPosition(bearing=" + this.bearing + ", target=" + this.target + ", tilt=" + this.tilt + ", zoom=" + this.zoom + ')';
    }
}
