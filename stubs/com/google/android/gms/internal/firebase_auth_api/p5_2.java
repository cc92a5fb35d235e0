// Stand-in for a Play-services state holder: the outbox native-event scanner (b = scanned, c = found events, d = options), or a pending-request state used as a monitor.
package com.google.android.gms.internal.firebase_auth_api;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.h1_2;
import io.sentry.android.core.i1_2;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class p5_2 {
    public boolean b;
    public Object c;
    public Object d;

    public p5_2() {
    }

    public p5_2(SentryAndroidOptions options) {
        c = new ArrayList<i1_2>();
        d = options;
    }

    public h1_2 h(String line) {
        try {
            JSONObject header = new JSONObject(line);
            return new h1_2(header.getString("type"), header.getInt("length"));
        } catch (JSONException e) {
            return null;
        }
    }

    public i1_2 d(InputStream in, int length, File file) throws IOException {
        byte[] payload = new byte[length];
        new DataInputStream(in).readFully(payload);
        try {
            JSONObject event = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            if (!"native".equals(event.optString("platform"))) return null;
            Object timestamp = event.get("timestamp");
            long millis = timestamp instanceof Number ? (long) (((Number) timestamp).doubleValue() * 1000)
                    : Instant.parse((String) timestamp).toEpochMilli();
            return new i1_2(file, millis);
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    public static void m(InputStream in, int length) throws IOException {
        long left = length;
        while (left > 0) {
            long skipped = in.skip(left);
            if (skipped <= 0) {
                if (in.read() == -1) throw new IOException("Unexpected end of stream");
                skipped = 1;
            }
            left -= skipped;
        }
    }
}
