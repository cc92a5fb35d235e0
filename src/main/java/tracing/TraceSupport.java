/*
 * Keeps one process-wide mutable int level in a public static field.
 */
package tracing;

public final class TraceSupport {
    public static int level;
}
