// Stand-in for the crash-reporting SDK's envelope reader; DEFAULT reads the newline-delimited envelope format.
package io.sentry;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public interface IEnvelopeReader {
    IEnvelopeReader DEFAULT = stream -> {
        byte[] all = stream.readAllBytes();
        List<SentryEnvelopeItem> items = new ArrayList<>();
        // The envelope header line is skipped, not parsed, so the envelope holds only the items,
        // while the Sentry SDK's reader also deserializes that header.
        int pos = lineEnd(all, 0) + 1;
        try {
            while (pos < all.length) {
                int end = lineEnd(all, pos);
                if (end == pos) break;
                JSONObject h = new JSONObject(new String(all, pos, end - pos, StandardCharsets.UTF_8));
                int start = end + 1;
                int length = h.has("length") ? h.getInt("length") : lineEnd(all, start) - start;
                items.add(new SentryEnvelopeItem(new SentryEnvelopeItemHeader(SentryItemType.resolve(h.getString("type")),
                        h.optString("content_type", null), h.optString("filename", null), h.optString("attachment_type", null)),
                        Arrays.copyOfRange(all, start, start + length)));
                pos = start + length + 1;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return new SentryEnvelope(items);
    };

    SentryEnvelope a(InputStream stream) throws IOException;

    private static int lineEnd(byte[] bytes, int from) {
        int i = from;
        while (i < bytes.length && bytes[i] != '\n') i++;
        return i;
    }
}
