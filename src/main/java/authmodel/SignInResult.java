/*
 * Holds one mutable token string, which is null until set.
 */
package authmodel;

public class SignInResult {
    public String token;
}
