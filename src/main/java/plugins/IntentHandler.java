/*
 * Declares an empty marker interface with no methods.
 */
package plugins;

public interface IntentHandler {
}
