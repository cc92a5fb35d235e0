/*
 * Callback that receives the reader when an image is available.
 */
package app.camera2.config;

public interface ResultSink {
    void onImageAvailable(ImageReaderProxy reader);
}
