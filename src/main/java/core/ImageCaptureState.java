/*
 * Keeps a pending request and a pending image beside a lock object. deliver passes each image
 * straight to consumer.accept on the caller's thread.
 */
package core;

import u1.a_2;

public final class ImageCaptureState {
    public final Object lock = new Object();
    public Object pendingRequest;
    public ImageProxy pendingImage;
    public final a_2 consumer;

    public ImageCaptureState(a_2 consumer) {
        this.consumer = consumer;
    }

    public void deliver(ImageProxy image) {
        consumer.accept(image);
    }
}
