/*
 * Holds an unmodifiable list of four use cases, with values 0 through 3 in order.
 */
package usecase;

import java.util.List;

public final class StreamUseCases {
    public static final List<StreamUseCase> defaults = List.of(new StreamUseCase(0), new StreamUseCase(1), new StreamUseCase(2), new StreamUseCase(3));
}
