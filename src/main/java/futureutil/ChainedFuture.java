/*
 * Mutable holder for one ResultCompleter reference.
 */
package futureutil;

import concurrent.ResultCompleter;

public class ChainedFuture {
    public ResultCompleter completer;
}
