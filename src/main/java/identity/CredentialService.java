/*
 * An interface with no methods, so it serves only as a type.
 */
package identity;

public interface CredentialService {
}
