/*
 * Another raw Function1 alias that declares nothing beyond invoke.
 */
package credentials;

import kotlin.jvm.functions.Function1;

public interface CredentialRequestHandler extends Function1 {
}
