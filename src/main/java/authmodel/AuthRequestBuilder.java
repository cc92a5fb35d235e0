/*
 * Declares an empty builder class that AuthRequest's constructor accepts.
 */
package authmodel;

public class AuthRequestBuilder {
}
