/*
 * Immutable secret data: the code interval in seconds, the code length, a long enrollment
 * deadline, the hash algorithm name and the secret key, all stored as given without checks.
 */
package app.dispatch;

public final class PigeonTotpSecret {
    public final int codeIntervalSeconds;
    public final int codeLength;
    public final long enrollmentDeadline;
    public final String hashAlgorithm;
    public final String secretKey;

    public PigeonTotpSecret(int codeIntervalSeconds, int codeLength, long enrollmentDeadline, String hashAlgorithm, String secretKey) {
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.codeLength = codeLength;
        this.enrollmentDeadline = enrollmentDeadline;
        this.hashAlgorithm = hashAlgorithm;
        this.secretKey = secretKey;
    }
}
