// Stand-in for the crash-reporting SDK's JSON serializer; DEFAULT reads an event's platform, message and timestamp.
package io.sentry;

import io.sentry.protocol.Message;
import java.io.BufferedReader;
import java.io.Reader;
import java.time.Instant;
import java.util.Date;
import java.util.stream.Collectors;
import org.json.JSONException;
import org.json.JSONObject;

public interface ISerializer {
    ISerializer DEFAULT = new ISerializer() {
        public <T> T a(Reader reader, Class<T> type) {
            try {
                JSONObject json = new JSONObject(new BufferedReader(reader).lines().collect(Collectors.joining("\n")));
                SentryEvent event = new SentryEvent();
                event.setPlatform(json.optString("platform", null));
                Object time = json.opt("timestamp");
                if (time != null) {
                    event.setTimestamp(new Date(time instanceof Number ? (long) (((Number) time).doubleValue() * 1000)
                            : Instant.parse(time.toString()).toEpochMilli()));
                }
                Object text = json.opt("message");
                if (text != null) {
                    Message message = new Message();
                    message.b = text instanceof JSONObject ? ((JSONObject) text).optString("formatted", null) : text.toString();
                    event.setMessage(message);
                }
                // Every requested type gets a SentryEvent, unlike Sentry, which reads into the
                // type asked for.
                return type.cast(event);
            } catch (JSONException e) {
                return null;
            }
        }
    };

    <T> T a(Reader reader, Class<T> type);
}
