// Stand-in for the error-reporting SDK's envelope item.
package io.sentry;

public class t2_2 {
}
