/*
 * Enumerates failure kinds; AUTHORIZE_FAILURE is the only one declared.
 */
package signin;

public enum FailureType {
    AUTHORIZE_FAILURE
}
