/*
 * Holds a current email address and a previous one.
 */
package authresults;

public final class EmailChangeInfo {
    public final Object email;
    public final String previousEmail;

    public EmailChangeInfo(String email, String previousEmail) {
        this.email = email;
        this.previousEmail = previousEmail;
    }

    public String emailAddress() {
        // The cast always succeeds because the constructor only accepts a String.
        return (String) email;
    }
}
