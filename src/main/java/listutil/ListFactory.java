package listutil;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    public static List<Object> of(Object[] values) {
        return Arrays.asList(values);
    }
}
