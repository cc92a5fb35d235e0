// Stand-in for Kotlin's one-element listOf.
package i6;

import java.util.Collections;
import java.util.List;

public final class vc {
    public static List<Object> b(Object value) {
        return Collections.singletonList(value);
    }
}
