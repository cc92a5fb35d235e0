/*
 * Declares one conversion from a detector's raw result object to a text block object.
 */
package app.textdetection;

public interface Detector {
    Object toTextBlock(Object raw);
}
