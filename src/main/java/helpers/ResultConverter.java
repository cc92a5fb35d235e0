/*
 * Packs a source's user and credential into a two-element list, in that order.
 */
package helpers;

import authresults.AuthResultSource;

import java.util.Arrays;

public final class ResultConverter {
    public static Object toAuthResult(AuthResultSource source) {
        return Arrays.asList(source.user, source.credential);
    }
}
