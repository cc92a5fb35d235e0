/*
 * Empty interface with no methods, used only as a type.
 */
package coroutines;

public interface PendingResult {
}
