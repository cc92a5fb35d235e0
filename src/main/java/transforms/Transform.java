/*
 * Single-method contract that maps any object to another object.
 */
package transforms;

public interface Transform {
    Object apply(Object value);
}
