/*
 * Immutable wrapper around a single long value.
 */
package usecase;

public final class StreamUseCase {
    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }
}
