/*
 * Unchecked exception that carries only a message, with no cause.
 */
package components;

public class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
