package authplugin;

public final class ActionCodeDetails {
    public final String email;
    public final String previousEmail;

    public ActionCodeDetails(String email, String previousEmail) {
        this.email = email;
        this.previousEmail = previousEmail;
    }

    // Bit 1 of mask leaves email out, bit 2 leaves previousEmail out.
    public ActionCodeDetails(String email, int mask) {
        this((mask & 1) == 0 ? email : null, null);
    }
}
