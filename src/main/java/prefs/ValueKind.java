/*
 * Lists the three kinds a stored string value is classified as.
 */
package prefs;

public enum ValueKind {
    PLATFORM_ENCODED,
    JSON_ENCODED,
    UNEXPECTED_STRING
}
