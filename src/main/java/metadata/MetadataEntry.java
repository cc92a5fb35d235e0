/*
 * Holds one metadata entry in final fields: a string key, raw byte value and integer type
 * indicator.
 */
package metadata;

public final class MetadataEntry {
    public final String key;
    public final byte[] value;
    public final int typeIndicator;

    public MetadataEntry(String key, byte[] value, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.typeIndicator = typeIndicator;
    }
}
