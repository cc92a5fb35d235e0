// Stand-in for the vision pipeline's native interface.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface a_2 {
    long initialize(byte[] options, long a, long b, long c, long d, long e);

    long initializeFrameBufferReleaseCallback(long handle);

    long initializeFrameManager();

    long initializeIsolationCallback();

    long initializeResultsCallback();

    byte[] process(long a, long b, long c, byte[] data, int width, int height, int rotation, int format);

    byte[] processBitmap(long a, long b, Bitmap bitmap, int width, int height, int rotation, int format);

    byte[] processYuvFrame(long a, long b, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int rotation, int format, int yStride, int uvStride);

    void start(long handle);

    boolean stop(long handle);

    void waitUntilIdle(long handle);
}
