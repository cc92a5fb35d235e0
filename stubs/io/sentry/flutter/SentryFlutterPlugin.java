// Stand-in for the crash-reporting Flutter plugin's scope helpers.
package io.sentry.flutter;

import io.sentry.IScope;
import io.sentry.protocol.SentryId;
import kotlin.jvm.internal.Ref;

public final class SentryFlutterPlugin {
    public static final class Companion {
        public static void f(Ref.BooleanRef updated, SentryId replayId, IScope scope) {
            scope.setReplayId(replayId);
            updated.element = true;
        }

        public static void c(String key, Object value, IScope scope) {
            scope.setContexts(key, value);
        }
    }
}
