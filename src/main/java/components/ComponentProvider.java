/*
 * Contract with two separate operations: collect a raw List from a ComponentRegistrar, and answer
 * a boolean for a View.
 */
package components;

import android.view.View;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider {
    List collectComponents(ComponentRegistrar registrar);

    boolean isFocused(View view);
}
