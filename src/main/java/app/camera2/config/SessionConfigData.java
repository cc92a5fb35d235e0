/*
 * Pairs an int format with a list of sizes; the list reference is kept, not copied.
 */
package app.camera2.config;

import android.util.Size;
import java.util.List;

public class SessionConfigData {
    public final int format;
    public final List<Size> sizes;

    public SessionConfigData(int format, List<Size> sizes) {
        this.format = format;
        this.sizes = sizes;
    }
}
