/*
 * FlatTable subtype that adds no behaviour of its own.
 */
package flatbuf;

import java.nio.ByteBuffer;

public class FlatView extends FlatTable {
    public FlatView(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
