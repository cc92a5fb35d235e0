/*
 * MarkerSpec subclass that keeps the one-int parcel layout unchanged.
 */
package mapmodel;

public class AdvancedMarkerSpec extends MarkerSpec {
}
