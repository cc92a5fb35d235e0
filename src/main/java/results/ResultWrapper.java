/*
 * Wraps any value, which may be an ErrorWrapper for a failure; equality and hashing follow the
 * value and accept null. exceptionOrNull returns the throwable inside an ErrorWrapper and null for
 * every other value.
 */
package results;

import java.util.Objects;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof ErrorWrapper ? ((ErrorWrapper) value).exception : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResultWrapper && Objects.equals(value, ((ResultWrapper) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
