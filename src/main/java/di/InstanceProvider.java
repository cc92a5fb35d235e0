/*
 * ValueSupplier subtype that adds no methods of its own.
 */
package di;

import inject.ValueSupplier;

public interface InstanceProvider extends ValueSupplier {
}
