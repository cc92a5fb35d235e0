// Stand-in for Kotlin's two-element listOf.
package xa;

import java.util.Arrays;
import java.util.List;

public final class k_2 {
    public static List<Object> c(Object first, Object second) {
        return Arrays.asList(first, second);
    }
}
