/*
 * Third raw Function1 alias with no members of its own.
 */
package credentials;

import kotlin.jvm.functions.Function1;

public interface CredentialStateHandler extends Function1 {
}
