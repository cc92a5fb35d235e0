/*
 * Ties an activity to the consumer it reports to and keeps the last layout state seen, which stays
 * null until set.
 */
package windowlisten;

import android.app.Activity;
import java.util.function.Consumer;

public class WindowListener {
    public final Activity activity;
    public final Consumer consumer;
    public windowinfo.LayoutState lastInfo;

    public WindowListener(Activity activity, Consumer consumer) {
        this.activity = activity;
        this.consumer = consumer;
    }
}
