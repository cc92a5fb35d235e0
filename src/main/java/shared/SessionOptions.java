/*
 * Declares an empty class with no members.
 */
package shared;

public class SessionOptions {
}
