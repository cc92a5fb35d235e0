package app.wrapper;

public class MultiTypeHolder {
    public final Object payload;
    public final int kind;

    public MultiTypeHolder(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
