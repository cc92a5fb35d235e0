package authcore;

public final class TotpFactorAssertion extends FactorAssertion {
    public final String enrollmentId;
    public final String oneTimePassword;

    public TotpFactorAssertion(String enrollmentId, String oneTimePassword) {
        this.enrollmentId = enrollmentId;
        this.oneTimePassword = oneTimePassword;
    }
}
