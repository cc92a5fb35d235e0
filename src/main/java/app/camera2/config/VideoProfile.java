/*
 * Mutable int fields that stay 0 until they are set.
 */
package app.camera2.config;

public class VideoProfile {
    public int bitrate;
    public int bitDepth;
    public int frameRate;
    public int width;
    public int height;
    public int profile;
}
