// Stand-in for the CameraX file output options.
package w0;

import java.io.File;

public final class d_2 {
    public final Long a;
    public final Long b;
    public final File c;

    public d_2(Long fileSizeLimit, Long durationLimit, File file) {
        a = fileSizeLimit;
        b = durationLimit;
        c = file;
    }
}
