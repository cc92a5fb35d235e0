/*
 * Turns numeric location error codes into a code string and a message; only 2 and 3 have their own
 * texts, and any other number gets the unknown-error pair.
 */
package app.bridge2;

public final class ErrorUtils {
    public static String toCode(int errorCode) {
        switch (errorCode) {
            case 2:
                return "ERROR_WHILE_ACQUIRING_POSITION";
            case 3:
                return "LOCATION_SERVICES_DISABLED";
            default:
                return "UNKNOWN_ERROR";
        }
    }

    public static String toMessage(int errorCode) {
        switch (errorCode) {
            case 2:
                return "An unexpected error occurred while trying to acquire the device's position.";
            case 3:
                return "Location services are disabled. To receive location updates the location services should be enabled.";
            default:
                return "An unknown error occurred.";
        }
    }

    /**
     * Plain concatenation, so a null b prints as null, as in "Cause: null" when a throwable has no
     * cause.
     */
    public static String join(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
