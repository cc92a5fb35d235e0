/*
 * FrameLayout that carries a messenger fixed at construction and returned by getBinaryMessenger,
 * plus a textInputPlugin field that callers may set later.
 */
package keyboard;

import android.content.Context;
import android.widget.FrameLayout;

public class WindowLayoutHost extends FrameLayout {
    public io.flutter.plugin.editing.j_2 textInputPlugin;
    final io.flutter.view.q_2 messenger;

    public WindowLayoutHost(Context context, io.flutter.view.q_2 messenger) {
        super(context);
        this.messenger = messenger;
    }

    public io.flutter.view.q_2 getBinaryMessenger() {
        return messenger;
    }
}
