/*
 * Immutable pair of a verification id and a verification code, stored as given.
 */
package app.dispatch;

public final class PigeonPhoneCredential {
    public final String verificationId;
    public final String verificationCode;

    public PigeonPhoneCredential(String verificationId, String verificationCode) {
        this.verificationId = verificationId;
        this.verificationCode = verificationCode;
    }
}
