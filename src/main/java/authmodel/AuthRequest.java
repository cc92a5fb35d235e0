/*
 * Holds a language code and a request type; the constructor does not read the builder passed to
 * it.
 */
package authmodel;

public class AuthRequest {
    public String languageCode;
    public int requestType;

    public AuthRequest(AuthRequestBuilder builder) {
    }
}
