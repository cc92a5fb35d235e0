/*
 * Holds a WriterConfig and nothing else; it defines no methods of its own.
 */
package jsonwriter;

public final class JsonEncoder {
    public final WriterConfig config;

    public JsonEncoder(WriterConfig config) {
        this.config = config;
    }
}
