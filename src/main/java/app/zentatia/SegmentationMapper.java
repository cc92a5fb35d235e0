/*
 * Declares an empty final class with no fields or methods.
 */
package app.zentatia;

public final class SegmentationMapper {
}
