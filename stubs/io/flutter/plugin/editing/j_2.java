// Stand-in for the engine's text-input plugin state.
package io.flutter.plugin.editing;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class j_2 {
    public final InputMethodManager b;
    public InputConnection j;

    public j_2(InputMethodManager b) {
        this.b = b;
    }
}
