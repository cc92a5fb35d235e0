/*
 * Unchecked exception that carries only a message.
 */
package encoders;

public class EncodeFailure extends RuntimeException {
    public EncodeFailure(String message) {
        super(message);
    }
}
