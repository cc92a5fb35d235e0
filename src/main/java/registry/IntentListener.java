package registry;

import plugins.IntentHandler;

// A new-intent listener registered with c(..) is removed with d(IntentHandler), so it is one.
public interface IntentListener extends IntentHandler {
}
