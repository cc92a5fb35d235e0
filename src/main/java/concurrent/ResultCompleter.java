/*
 * Empty class with no state; ChainedFuture and CompleterAttacher refer to it by type.
 */
package concurrent;

public class ResultCompleter {
}
