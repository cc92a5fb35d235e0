package helpers;

import java.util.Collections;
import java.util.List;

public final class LongBoxer {
    public static List<Object> wrapResult(Object value) {
        return Collections.singletonList(value);
    }
}
