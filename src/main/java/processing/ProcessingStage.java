/*
 * On update(), closes the resource once released is set and clears the reference, so repeated
 * updates do not close it again.
 */
package processing;

import pipeline.PipelineResource;

public final class ProcessingStage {
    public boolean released;
    public PipelineResource resource;

    public ProcessingStage(PipelineResource resource) {
        this.resource = resource;
    }

    public void update() {
        if (released && resource != null) {
            resource.close();
            resource = null;
        }
    }
}
