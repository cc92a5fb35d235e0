// Stand-in for the Sentry empty object queue used when no cache file is available.
package io.sentry.cache.tape;

public final class b_2 {
}
