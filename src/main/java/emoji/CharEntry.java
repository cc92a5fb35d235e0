/*
 * Locates one entry in a flat binary table held by owner.primary, then reads int codepoints from
 * that entry.
 */
package emoji;

import flatbuf.FlatTable;
import flatbuf.FlatView;
import io.sentry.android.core.j1_2;

public class CharEntry {
    final j1_2 owner;
    final int index;

    public CharEntry(j1_2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public FlatView view() {
        FlatTable table = (FlatTable) owner.primary;
        // vector(6) points at the vector's length word, so adding 4 skips it and index * 4 selects
        // the slot; index 2 reads start + 12. The slot holds an offset relative to itself.
        int element = table.vector(6) + 4 + index * 4;
        return new FlatView(table.buffer, element + table.buffer.getInt(element));
    }

    int codepointAt(int i) {
        FlatView view = view();
        // Same layout on the entry's field slot 16: skip the 4-byte length, then read the i-th
        // int.
        return view.buffer.getInt(view.vector(16) + 4 + i * 4);
    }
}
