/*
 * Executor subtype with no methods of its own; it serves as a distinct type.
 */
package concurrent;

import java.util.concurrent.Executor;

public interface Dispatcher extends Executor {
}
