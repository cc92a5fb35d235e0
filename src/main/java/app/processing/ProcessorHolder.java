package app.processing;

// The default (empty) pipeline result message; it serializes to no bytes.
public final class ProcessorHolder {
    private static final ProcessorHolder INSTANCE = new ProcessorHolder();

    public static ProcessorHolder getInstance() {
        return INSTANCE;
    }

    public byte[] toByteArray() {
        return new byte[0];
    }
}
