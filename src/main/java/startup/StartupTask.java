/*
 * Holds a single loader object in a final field.
 */
package startup;

public final class StartupTask {
    public final Object loader;

    public StartupTask(Object loader) {
        this.loader = loader;
    }
}
