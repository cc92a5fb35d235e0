// Example: a ClientReport serializes itself into a map through NotificationParams' object writer.
import io.sentry.ILogger;
import io.sentry.clientreport.ClientReport;
import notification.NotificationParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ClientReportExample {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // Receives whatever the writer stores, and is printed at the end so the result can be
        // inspected.
        HashMap<String, Object> root = new HashMap<>();
        NotificationParams writer = new NotificationParams(root);
        // A fixed epoch-millisecond timestamp keeps the printed output the same on every run.
        ClientReport report = new ClientReport(new Date(1700000000000L),
                new ArrayList<Object>(List.of("queue_overflow:error", "ratelimit_backoff:session")));
        report.unknownFields = new HashMap<>();
        report.unknownFields.put("sdk", "example");
        // The logger passed to the serialization call prints level and message to standard error
        // and drops the throwable.
        ILogger logger = (level, message, throwable) -> System.err.println(level + ": " + message);
        writer.M("client_report").value(logger, report);
        System.out.println(root);
    }
}
