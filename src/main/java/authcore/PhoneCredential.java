/*
 * Holds a verification id and an SMS code together as one immutable credential.
 */
package authcore;

public final class PhoneCredential {
    public final String verificationId;
    public final String smsCode;

    private PhoneCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /**
     * This is the only way to create a credential, because the constructor is private.
     */
    public static PhoneCredential create(String verificationId, String smsCode) {
        return new PhoneCredential(verificationId, smsCode);
    }
}
