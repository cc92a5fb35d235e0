package injectconfig;

/**
 * Interface that exposes a single get method returning an Object.
 */
public interface ConfigProvider {
    Object get();
}
