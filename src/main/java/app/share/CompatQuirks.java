/*
 * Enum with no constants, so no instance of it can exist.
 */
package app.share;

public enum CompatQuirks {
}
