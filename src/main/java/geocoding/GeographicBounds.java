/*
 * Immutable box described by its lower-left and upper-right latitude and longitude. The
 * constructor stores the corners as given and does not check their order.
 */
package geocoding;

public final class GeographicBounds {
    public final double lowerLeftLatitude, lowerLeftLongitude, upperRightLatitude, upperRightLongitude;

    public GeographicBounds(double lowerLeftLatitude, double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
        this.lowerLeftLatitude = lowerLeftLatitude;
        this.lowerLeftLongitude = lowerLeftLongitude;
        this.upperRightLatitude = upperRightLatitude;
        this.upperRightLongitude = upperRightLongitude;
    }
}
