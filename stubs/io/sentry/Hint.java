// Stand-in for the crash SDK's event hint: typed values, attachments and the raw tombstone.
package io.sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Hint {
    public final Map<String, Object> values = new HashMap<>();
    public final List<Attachment> attachments = new ArrayList<>();
    public Attachment tombstone;

    public void setTombstone(Attachment attachment) {
        tombstone = attachment;
    }

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
    }
}
