/*
 * Declares an empty public class with no fields or behaviour.
 */
package tasks;

public class UseCaseData {
}
