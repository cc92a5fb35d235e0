// Stand-in for the error-reporting SDK's self-serializing object contract.
package io.sentry;

import java.io.IOException;

public interface r0_2 {
    void serialize(ObjectWriter writer, ILogger logger) throws IOException;
}
