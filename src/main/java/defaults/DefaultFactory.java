/*
 * Kotlin Function0 that returns a fresh, empty ArrayList on each invocation.
 */
package defaults;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0 {
    public DefaultFactory(int kind) {
    }

    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
