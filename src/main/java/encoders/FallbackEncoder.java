/*
 * ValueEncoder subtype used as ProtoWriter's fallback, adding no methods.
 */
package encoders;

public interface FallbackEncoder extends ValueEncoder {
}
