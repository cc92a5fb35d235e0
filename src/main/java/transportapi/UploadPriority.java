/*
 * Three upload priority levels; DEFAULT is declared first, so its ordinal is 0.
 */
package transportapi;

public enum UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
