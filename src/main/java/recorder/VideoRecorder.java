/*
 * Keeps recording flags, a cached keyframe and listener slots for a video recorder. startMuxer
 * stores the config as the stopper, takes the keyframe out of its slot, writes it through the
 * config and closes it even when writing fails.
 */
package recorder;

public class VideoRecorder {
    public interface AudioGate {
        boolean isPending();
    }

    public Object stopper;
    public boolean stopping;
    public boolean started;
    public AutoCloseable cachedKeyframe;
    public AudioGate audioGate;
    public encoder.FrameNotifier dropNotifier;
    public app.bridge2.MessageHandler outputListener;

    public boolean isStarted() {
        return started;
    }

    public void startMuxer(MuxerConfig config) throws Exception {
        stopper = config;
        // Requires cachedKeyframe to hold a VideoFrame; any other type fails the cast.
        encoder.VideoFrame keyframe = (encoder.VideoFrame) cachedKeyframe;
        cachedKeyframe = null;
        try {
            writeFrame(keyframe, config);
        } finally {
            keyframe.close();
        }
    }

    public void writeFrame(encoder.VideoFrame frame, MuxerConfig config) throws Exception {
        config.write(frame);
    }
}
