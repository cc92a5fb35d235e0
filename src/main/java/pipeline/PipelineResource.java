/*
 * Holds a closed flag that close() sets; repeated calls just set it again.
 */
package pipeline;

public final class PipelineResource {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
