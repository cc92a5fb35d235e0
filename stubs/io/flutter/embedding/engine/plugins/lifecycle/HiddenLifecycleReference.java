// Stand-in for the Flutter engine's lifecycle wrapper.
package io.flutter.embedding.engine.plugins.lifecycle;

import androidx.lifecycle.o_2;

public class HiddenLifecycleReference {
    public final o_2 lifecycle;

    public HiddenLifecycleReference(o_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
