/*
 * Writes two ClientReport instances through a map-backed NotificationParams and compares the
 * resulting nested maps, checking timestamp formatting, the discarded_events list and how
 * unknownFields are merged.
 */
package io.sentry.clientreport;

import static org.junit.Assert.assertEquals;

import java.util.*;
import notification.NotificationParams;
import org.junit.Test;

public class ClientReportTest {
    @Test
    public void serializesItselfThroughObjectWriter() throws Exception {
        HashMap root = new HashMap();
        NotificationParams w = new NotificationParams(root);
        ClientReport plain = new ClientReport(new Date(0), new ArrayList());
        ClientReport extra = new ClientReport(new Date(1000), new ArrayList(List.of("e1")));
        extra.unknownFields = new HashMap(Map.of("x", 1));
        w.M("plain").value((l, m, t) -> {}, plain);
        w.M("extra").value((l, m, t) -> {}, extra);
        // Date(1000) is one second past epoch zero, hence 00:01.000Z; the unknown field x is
        // expected beside the known keys, not nested under a key of its own.
        assertEquals(Map.of("plain", Map.of("timestamp", "1970-01-01T00:00:00.000Z", "discarded_events", List.of()),
                "extra", Map.of("timestamp", "1970-01-01T00:00:01.000Z", "discarded_events", List.of("e1"), "x", 1)), root);
    }
}
