/*
 * Runs one guarded body and returns its result.
 */
package sync;

public interface GuardedSection {
    Object execute();
}
