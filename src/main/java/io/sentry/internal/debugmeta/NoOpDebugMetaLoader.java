/*
 * A debug-meta loader that does nothing: one shared instance whose method always returns null,
 * never a list.
 */
package io.sentry.internal.debugmeta;

import java.util.List;

public final class NoOpDebugMetaLoader implements IDebugMetaLoader {
  public static final NoOpDebugMetaLoader INSTANCE = new NoOpDebugMetaLoader();

  @Override
  public final List c() {
    return null;
  }
}
