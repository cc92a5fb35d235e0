/*
 * Creates CameraGraph instances for one camera. Of the constructor's inputs it keeps only the
 * metadata, and each build pairs that metadata with the session config it is given.
 */
package camerapipe;

import app.camera2.config.SessionConfigData;
import java.util.List;

public class GraphBuilder {
    final camera.CameraMetadata metadata;

    public GraphBuilder(StreamConfig streamConfig, SessionTracker tracker, camerahw.CameraIdHolder cameraId,
            sessions.SessionProvider provider, shared.SessionOptions options, cameraquirks.QuirkSet quirks,
            camera.CameraMetadata metadata, Object extra, Object listener) {
        this.metadata = metadata;
    }

    public CameraGraph build(int mode, SessionConfigData config, boolean checkOnly, Object sessionParameters,
            Object callback, List inputs, List extraOutputs) {
        // Only the metadata and config reach the graph, so the mode and the other arguments do not
        // change what isSupported returns.
        return new CameraGraph(metadata, config);
    }
}
