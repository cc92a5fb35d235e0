/*
 * Turns an exception into a PigeonError whose code is the exception's simple class name and whose
 * message is its message. A null exception gets a fixed UNKNOWN error.
 */
package helpers;

import authplugin.PigeonError;

public final class ErrorConverter {
    public static Throwable fromException(Exception e) {
        if (e == null) {
            return new PigeonError("UNKNOWN", "An unknown error occurred.", null);
        }
        return new PigeonError(e.getClass().getSimpleName(), e.getMessage(), null);
    }
}
