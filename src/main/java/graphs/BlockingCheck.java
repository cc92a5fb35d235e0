/*
 * Keeps a camera graph so that a later invoke call reports whether that graph is supported.
 */
package graphs;

public class BlockingCheck {
    final camerapipe.CameraGraph graph;

    public BlockingCheck(int kind, Object result, Object owner, camerapipe.CameraGraph graph, boolean started) {
        this.graph = graph;
    }

    public Object invoke() {
        return graph.isSupported();
    }
}
