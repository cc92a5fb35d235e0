// Stand-in for the engine's text-input connection adaptor over an editable buffer.
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class c_2 extends BaseInputConnection {
    public final SpannableStringBuilder d;
    public final EditorInfo e;

    public c_2(View view, EditorInfo e, SpannableStringBuilder d) {
        super(view, true);
        this.d = d;
        this.e = e;
    }

    @Override
    public Editable getEditable() {
        return d;
    }

    public boolean d(boolean left, boolean shift) {
        int start = Selection.getSelectionStart(d);
        int end = Selection.getSelectionEnd(d);
        if (start < 0 || end < 0) {
            return false;
        }
        // Moves by one char only, while the Flutter engine's adaptor steps over a whole grapheme
        // cluster, so an emoji or combining sequence can be split here.
        int target = left ? Math.max(end - 1, 0) : Math.min(end + 1, d.length());
        setSelection(shift ? start : target, target);
        return true;
    }

    public boolean e(boolean up, boolean shift) {
        int start = Selection.getSelectionStart(d);
        if (start < 0) {
            return false;
        }
        int target = up ? 0 : d.length();
        setSelection(shift ? start : target, target);
        return true;
    }
}
