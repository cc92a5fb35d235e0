/*
 * Names an upload backend with optional extra bytes and a priority.
 */
package transport;

import android.util.Base64;
import transportapi.UploadPriority;

public class UploadContext {
    public final String backendName;
    public final byte[] extras;
    public final UploadPriority priority;

    public UploadContext(String backendName, byte[] extras, UploadPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String toString() {
        // NO_WRAP keeps the Base64 on one line; null extras leave the last slot blank, as in
        // UploadContext(b, DEFAULT, ).
        return "UploadContext(" + backendName + ", " + priority + ", "
                + (extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP)) + ")";
    }
}
