/*
 * Callback contract that receives a ResultCompleter and returns an arbitrary object.
 */
package concurrent;

public interface CompleterAttacher {
    Object attachCompleter(ResultCompleter completer);
}
