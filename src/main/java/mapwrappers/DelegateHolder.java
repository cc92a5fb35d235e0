/*
 * Holds one untyped delegate object, fixed at construction.
 */
package mapwrappers;

public class DelegateHolder {
    public final Object delegate;

    public DelegateHolder(Object delegate, int kind) {
        this.delegate = delegate;
    }
}
