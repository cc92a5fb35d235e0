/*
 * First-wins completion: only the first complete call stores its value and returns true. Later
 * calls return false and leave the value unchanged.
 */
package deferred;

public final class CompletableSignal {
    public boolean completed;
    public Object value;

    public synchronized boolean complete(Object value) {
        if (completed) return false;
        completed = true;
        this.value = value;
        return true;
    }
}
