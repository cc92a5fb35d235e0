/*
 * Writes one video frame and may throw any exception.
 */
package recorder;

public interface MuxerConfig {
    void write(encoder.VideoFrame frame) throws Exception;
}
