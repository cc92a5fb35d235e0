// Stand-in for the error-reporting SDK's fluent object writer.
package io.sentry;

import java.io.IOException;

public interface ObjectWriter {
    ObjectWriter a();

    ObjectWriter d();

    ObjectWriter M(String name);

    ObjectWriter r(String value);

    ObjectWriter N(boolean value);

    ObjectWriter G(Boolean value);

    ObjectWriter g(long value);

    ObjectWriter k(Number value);

    ObjectWriter m(double value);

    ObjectWriter o();

    ObjectWriter value(ILogger logger, Object object) throws IOException;
}
