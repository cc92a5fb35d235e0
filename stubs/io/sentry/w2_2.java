// Stand-in for a Sentry lazily built value.
package io.sentry;

public class w2_2 {
}
