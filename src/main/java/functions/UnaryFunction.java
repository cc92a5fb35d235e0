/*
 * A single-method interface that maps one input Object to an output.
 */
package functions;

public interface UnaryFunction {
    Object invoke(Object input);
}
