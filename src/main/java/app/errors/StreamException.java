/*
 * Checked exception type with no fields and no extra constructors.
 */
package app.errors;

public class StreamException extends Exception {
}
