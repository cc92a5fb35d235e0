/*
 * Unchecked exception that carries only a message.
 */
package codec;

public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
