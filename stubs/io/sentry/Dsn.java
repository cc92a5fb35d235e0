// Stand-in for the crash-reporting SDK's parsed DSN.
package io.sentry;

import android.net.Uri;

public final class Dsn {
    public final String b;

    public Dsn(String dsn) {
        String user = Uri.parse(dsn).getUserInfo();
        if (user == null) throw new IllegalArgumentException("Invalid DSN: " + dsn);
        b = user.split(":")[0];
    }
}
