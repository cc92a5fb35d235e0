/*
 * Holds a stopped flag that stop() sets to true.
 */
package pipeline;

public final class StreamTask {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
