/*
 * Wraps settings states in a nested Result object that the constructor builds; the Result
 * constructor is package-private.
 */
package settings;

public final class SettingsResponse {
    public final Result response;

    public SettingsResponse(SettingsStates states) {
        this.response = new Result(states);
    }

    public static final class Result {
        public final SettingsStates states;

        Result(SettingsStates states) {
            this.states = states;
        }
    }
}
