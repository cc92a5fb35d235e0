/*
 * One-shot result holder: complete is synchronized, and only the first call stores value and error
 * and returns true; later calls return false.
 */
package app.dispatch;

public class Job {
    public boolean completed;
    public Object value;
    public Throwable error;

    public synchronized boolean complete(Object value, Throwable error) {
        if (completed) return false;
        completed = true;
        this.value = value;
        this.error = error;
        return true;
    }
}
