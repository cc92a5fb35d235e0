/*
 * Declares an empty class with no members.
 */
package clock;

public class TimeSource {
}
