/*
 * Single-method contract that maps a TransformInput to an arbitrary result object.
 */
package transform;

public interface Transformer {
    Object applyFunction(TransformInput input);
}
