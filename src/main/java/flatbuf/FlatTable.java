/*
 * Reads fields of a little-endian flat binary table at position through its vtable.
 */
package flatbuf;

import java.nio.ByteBuffer;

public class FlatTable {
    public final ByteBuffer buffer;
    public final int position;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        // The table's first int is a signed distance back to its vtable.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its own byte size. A slot at or beyond that size is absent
        // and yields 0.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    public int vector(int vtableOffset) {
        int at = offset(vtableOffset) + position;
        // Follows the stored relative offset to the vector's start, where its length word sits.
        return at + buffer.getInt(at);
    }
}
