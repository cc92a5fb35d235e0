/*
 * Checks whether a session configuration fits a camera. It reads the stream configuration map from
 * the metadata, then compares the requested sizes with the output sizes the camera offers for the
 * configured format.
 */
package camerapipe;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import app.camera2.config.SessionConfigData;
import java.util.Arrays;

public class CameraGraph {
    final camera.CameraMetadata metadata;
    final SessionConfigData config;

    CameraGraph(camera.CameraMetadata metadata, SessionConfigData config) {
        this.metadata = metadata;
        this.config = config;
    }

    public boolean isSupported() {
        // metadata must be a CameraMetadataImpl; any other implementation throws
        // ClassCastException here.
        StreamConfigurationMap map = (StreamConfigurationMap) ((camerainfo.CameraMetadataImpl) metadata)
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(config.format);
        // A missing map, or a format the camera cannot output, both give false.
        if (sizes == null) {
            return false;
        }
        // Returns true only if every requested size is offered. For example, outputs of
        // [1920x1080, 1280x720] accept a request for [1280x720] but not one for [3840x2160]. An
        // empty request list passes.
        return Arrays.asList(sizes).containsAll(config.sizes);
    }
}
