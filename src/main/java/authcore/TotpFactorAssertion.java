/*
 * Declares an assertion subtype that adds nothing to FactorAssertion.
 */
package authcore;

public final class TotpFactorAssertion extends FactorAssertion {
}
