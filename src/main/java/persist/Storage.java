/*
 * Declares a check on whether a camera session configuration is supported.
 */
package persist;

public interface Storage {
    boolean isSessionSupported(app.camera2.config.SessionConfigData sessionConfig);
}
