package inject;

/**
 * One-method supplier interface; get returns an untyped Object.
 */
public interface ValueSupplier {
    Object get();
}
