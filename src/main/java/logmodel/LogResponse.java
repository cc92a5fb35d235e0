/*
 * Holds a wait time read from a JSON response. parse reads the whole Reader into a string and then
 * takes the nextRequestWaitMillis value from it.
 */
package logmodel;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        char[] buffer = new char[4096];
        // Reads in 4096-char chunks until read returns -1; the Reader is not closed here.
        for (int n; (n = reader.read(buffer)) != -1; ) text.write(buffer, 0, n);
        try {
            // optLong yields 0 when the key is missing or its value cannot be turned into a
            // number, so {} parses to a zero wait. Text that is not a JSON object becomes an
            // IOException.
            return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
