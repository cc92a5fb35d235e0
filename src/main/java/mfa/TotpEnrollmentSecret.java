/*
 * Carries the parameters of one TOTP enrollment in final fields: the secret key, hash algorithm,
 * code length, code interval in seconds, enrollment deadline, session info and a FirebaseAuth
 * reference, all set once by the constructor.
 */
package mfa;

import com.google.firebase.auth.FirebaseAuth;

public class TotpEnrollmentSecret {
    public final String secretKey, hashAlgorithm, sessionInfo;
    public final int codeLength, codeIntervalSeconds;
    public final long enrollmentDeadline;
    public final FirebaseAuth auth;

    public TotpEnrollmentSecret(String secretKey, String hashAlgorithm, int codeLength, int codeIntervalSeconds, long enrollmentDeadline, String sessionInfo, FirebaseAuth auth) {
        this.secretKey = secretKey;
        this.hashAlgorithm = hashAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.enrollmentDeadline = enrollmentDeadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
