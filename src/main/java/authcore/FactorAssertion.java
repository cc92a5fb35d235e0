/*
 * Declares the empty abstract base that the phone and TOTP assertions extend.
 */
package authcore;

public abstract class FactorAssertion {
}
