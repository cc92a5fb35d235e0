/*
 * Formats epoch milliseconds as an ISO-8601 UTC timestamp with millisecond precision.
 */
package dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {
    public static String formatTimestamp(long epochMillis) {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe.
        // Locale.ROOT keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochMillis));
    }
}
