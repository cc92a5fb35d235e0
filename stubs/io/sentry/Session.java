// Stand-in for the Sentry session.
package io.sentry;

import java.util.Date;

public class Session {
    public Date a;
}
