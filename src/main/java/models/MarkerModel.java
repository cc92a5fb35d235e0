/*
 * Declares an empty final class with no fields or methods.
 */
package models;

public final class MarkerModel {
}
