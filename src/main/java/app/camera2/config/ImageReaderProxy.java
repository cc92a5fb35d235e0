/*
 * Single method that returns the latest image as an ImageProxy.
 */
package app.camera2.config;

import camera.ImageProxy;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();
}
