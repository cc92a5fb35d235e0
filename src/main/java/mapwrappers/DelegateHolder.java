package mapwrappers;

public class DelegateHolder {
    public final Object delegate;
    public final int kind;

    public DelegateHolder(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
