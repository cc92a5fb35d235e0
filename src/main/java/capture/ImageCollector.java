/*
 * Holds the consumer that collected images are passed to.
 */
package capture;

import java.util.function.Consumer;

public final class ImageCollector {
    public final Consumer<Object> output;

    public ImageCollector(Consumer<Object> output) {
        this.output = output;
    }
}
