/*
 * Declares an interface that adds nothing to Callback.
 */
package services;

import components.Callback;

public interface ServiceFactory extends Callback {
}
