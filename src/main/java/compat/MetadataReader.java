package compat;

import flatbuf.FlatTable;

import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public final class MetadataReader {
    // The buffer starts with the little-endian offset of the root table.
    public static FlatTable read(MappedByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return new FlatTable(buffer, buffer.getInt(buffer.position()) + buffer.position());
    }
}
