/*
 * Flattens an auth outcome into a fixed-size list of user, then response.
 */
package shared;

import authimpl.AuthOutcome;
import java.util.Arrays;

public final class AuthResultMapper {
    public static Object toPigeon(AuthOutcome outcome) {
        return Arrays.asList(outcome.user, outcome.response);
    }
}
