/*
 * Empty marker interface typing the argument Transformer.applyFunction accepts.
 */
package transform;

public interface TransformInput {
}
