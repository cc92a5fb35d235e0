/*
 * Represents a factor assertion backed by a single PhoneCredential.
 */
package authcore;

public final class PhoneFactorAssertion extends FactorAssertion {
    public final PhoneCredential credential;

    public PhoneFactorAssertion(PhoneCredential credential) {
        this.credential = credential;
    }
}
