/*
 * FidStore implementation that keeps only a Supplier of the storage File for later use.
 */
package installations;

import java.io.File;
import java.util.function.Supplier;

public final class DefaultFidStore implements FidStore {
    public final Supplier<File> storage;

    public DefaultFidStore(Supplier<File> storage) {
        this.storage = storage;
    }
}
