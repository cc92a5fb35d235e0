/*
 * On update(), closes the resource once released is set, then drops the reference so later updates
 * skip the close.
 */
package pipeline;

public final class PipelineStage {
    public boolean released;
    public PipelineResource resource;

    public PipelineStage(PipelineResource resource) {
        this.resource = resource;
    }

    public void update() {
        if (released && resource != null) {
            resource.close();
            resource = null;
        }
    }
}
