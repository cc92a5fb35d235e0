/*
 * Wraps a list of sign-in method names.
 */
package authresults;

import java.util.List;

public final class SignInMethodsResult {
    public final List<String> methods;

    public SignInMethodsResult(List<String> methods) {
        this.methods = methods;
    }
}
