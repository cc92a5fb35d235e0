// Stand-in for the error-reporting SDK's debug-meta loader.
package io.sentry.internal.debugmeta;

import java.util.List;

public interface IDebugMetaLoader {
    List c();
}
