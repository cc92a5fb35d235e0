/*
 * Collects actions that are later run in insertion order. Each action is wrapped so that running
 * it hands the original to its dispatcher.
 */
package futures;

import java.util.ArrayList;
import java.util.List;

public class Callbacks {
    final List<Runnable> actions = new ArrayList<>();

    public void add(Runnable action, concurrent.Dispatcher dispatcher) {
        actions.add(() -> dispatcher.execute(action));
    }

    /**
     * run only submits each action to its dispatcher, so the actions themselves may run later or
     * on other threads.
     */
    void run() {
        for (Runnable action : actions) {
            action.run();
        }
    }
}
