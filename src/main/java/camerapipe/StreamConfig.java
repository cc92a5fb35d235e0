/*
 * Declares an empty class with no members.
 */
package camerapipe;

public class StreamConfig {
}
