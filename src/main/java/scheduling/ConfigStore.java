/*
 * Declares a class that is built from a context and an int kind.
 */
package scheduling;

import android.content.Context;

public class ConfigStore {
    public ConfigStore(Context context, int kind) {
    }
}
