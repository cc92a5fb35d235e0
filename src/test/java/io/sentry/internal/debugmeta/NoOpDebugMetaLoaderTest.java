/*
 * Asserts that the shared NoOpDebugMetaLoader instance returns null from c().
 */
package io.sentry.internal.debugmeta;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NoOpDebugMetaLoaderTest {
    @Test
    public void loadsNothing() {
        assertNull(NoOpDebugMetaLoader.INSTANCE.c());
    }
}
