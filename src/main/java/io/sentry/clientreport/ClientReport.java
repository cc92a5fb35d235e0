/*
 * Holds a report timestamp and a list of discarded events, and writes them to an ObjectWriter as
 * the named fields "timestamp" and "discarded_events", followed by any extra fields. Nothing calls
 * serialize on its own; the caller supplies the writer and logger.
 */
package io.sentry.clientreport;

import dates.DateFormats;

import io.sentry.ILogger;
import io.sentry.r0_2;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public final class ClientReport implements r0_2 {

  public final Date timestamp;
  public final ArrayList discardedEvents;

  // Extra key/value pairs written as additional fields of the report.
  public HashMap unknownFields;

  /**
   * Creates a new instance of ClientReport.
   *
   * @param timestamp - the report timestamp
   * @param discardedEvents - the list of discarded events
   */
  public ClientReport(Date timestamp, ArrayList discardedEvents) {
    this.timestamp = timestamp;
    this.discardedEvents = discardedEvents;
  }

  @Override
  public final void serialize(ObjectWriter writer, ILogger logger)
      throws IOException {
    writer.a();
    // The timestamp must be non-null, because getTime() is called on it; it is passed to
    // DateFormats as epoch milliseconds.
    writer.M("timestamp").r(DateFormats.formatTimestamp(timestamp.getTime()));
    writer.M("discarded_events").value(logger, discardedEvents);

    // A null map means there are no extra fields, and only the two fixed fields are written;
    // otherwise each entry is written after them, in the map's iteration order.
    if (unknownFields != null) {
      for (String key : (Set<String>) unknownFields.keySet()) {
        Object value = unknownFields.get(key);
        writer.M(key).value(logger, value);
      }
    }
    writer.d();
  }
}
