/*
 * Records the latest value it is given and forwards each value to its a_2 result.
 */
package availability;

import io.flutter.plugin.common.a_2;

public final class SettingsChecker {
    public final a_2 result;
    public Object current;

    public SettingsChecker(a_2 result) {
        this.result = result;
    }

    public void update(Object value) {
        current = value;
        // The value is stored before it is forwarded, so current already holds it during that
        // call.
        result.a(value);
    }
}
