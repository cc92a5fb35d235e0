/*
 * Wraps a throwable and passes equality and hashing through to it, so equals and hashCode need a
 * non-null exception.
 */
package results;

public final class ErrorWrapper {
    public final Throwable exception;

    public ErrorWrapper(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ErrorWrapper && exception.equals(((ErrorWrapper) o).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }
}
