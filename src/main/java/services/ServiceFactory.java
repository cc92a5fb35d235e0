package services;

import components.Callback;

// The component runtime calls a factory through Callback.call(container).
public interface ServiceFactory extends Callback {
}
