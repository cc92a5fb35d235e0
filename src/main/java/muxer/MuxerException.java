/*
 * A checked exception that carries only a message string.
 */
package muxer;

public final class MuxerException extends Exception {
    public MuxerException(String message) {
        super(message);
    }
}
