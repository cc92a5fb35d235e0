package pipeline;

public final class PipelineStage {
    public boolean released;
    public PipelineResource resource;

    public PipelineStage(PipelineResource resource) {
        this.resource = resource;
    }

    // Closes the stage's resource once the stage has been released.
    public void update() {
        if (released && resource != null) {
            resource.close();
            resource = null;
        }
    }
}
