// Stand-in for the key-event response tracker: counts the responders' answers for one event.
package com.google.android.gms.common.api.internal;

import android.view.KeyEvent;
import io.sentry.android.core.j1_2;

public class o_2 {
    public boolean a;
    public int b;
    public Object c;
    public Object d;

    public void onAnswer(boolean handled) {
        b--;
        a |= handled;
        if (b == 0 && !a) {
            ((j1_2) d).redispatchKeyEvent((KeyEvent) c);
        }
    }
}
