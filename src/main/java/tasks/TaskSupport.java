/*
 * Supplies a dispatcher that runs each task immediately on the calling thread.
 */
package tasks;

public class TaskSupport {
    public static concurrent.Dispatcher directDispatcher() {
        return Runnable::run;
    }
}
