// Stand-in for the crash SDK's debug-meta protocol object.
package io.sentry.protocol;

import java.util.ArrayList;
import java.util.List;

public class DebugMeta {
    public final List<DebugImage> images = new ArrayList<>();
}
