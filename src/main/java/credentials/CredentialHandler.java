/*
 * Names a raw Kotlin Function1 type without adding any methods.
 */
package credentials;

import kotlin.jvm.functions.Function1;

public interface CredentialHandler extends Function1 {
}
