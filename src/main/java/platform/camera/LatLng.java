/*
 * A latitude and longitude pair with field-wise equality, a hash that multiplies by 31, and a
 * readable toString.
 */
package platform.camera;

public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LatLng && ((LatLng) obj).latitude == latitude && ((LatLng) obj).longitude == longitude;
    }

    @Override
    public int hashCode() {
        // Example: (0.0, 0.0) hashes to 0 * 31 + 0 = 0.
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "PlatformLatLng(latitude=" + latitude + ", longitude=" + longitude + ')';
    }
}
