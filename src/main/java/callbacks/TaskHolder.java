/*
 * Wraps a task object in an immutable holder.
 */
package callbacks;

public final class TaskHolder {
    public final Object task;

    public TaskHolder(Object task) {
        this.task = task;
    }
}
