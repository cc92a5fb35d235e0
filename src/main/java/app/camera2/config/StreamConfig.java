/*
 * Holds one StreamUseCase, fixed at construction.
 */
package app.camera2.config;

import usecase.StreamUseCase;

public final class StreamConfig {
    public final StreamUseCase useCase;

    public StreamConfig(StreamUseCase useCase) {
        this.useCase = useCase;
    }
}
