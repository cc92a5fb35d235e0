/*
 * Calls close and flush on d_2.NO_OP, expecting no exception, and expects NO_OP_FACTORY.a to
 * return an io.sentry.logger.c_2 whose b and d are the passed options and mapper.
 */
package io.sentry.metrics;

import static org.junit.Assert.*;

import io.sentry.SentryOptions;
import io.sentry.k2;
import org.junit.Test;

public class d_2Test {
    @Test
    public void noOpApiAndFactoryBuildsBatchProcessor() {
        d_2.NO_OP.close(true);
        d_2.NO_OP.flush(100);
        SentryOptions options = new SentryOptions();
        k2 mapper = new k2() {};
        io.sentry.logger.c_2 processor = (io.sentry.logger.c_2) d_2.NO_OP_FACTORY.a(options, mapper);
        assertTrue(processor.b == options && processor.d == mapper);
    }
}
