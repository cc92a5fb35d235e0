/*
 * Empty marker interface with no members.
 */
package mapview;

public interface MapHost {
}
