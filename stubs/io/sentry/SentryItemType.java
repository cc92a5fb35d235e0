// Stand-in for the crash SDK's envelope item types.
package io.sentry;

public enum SentryItemType {
    Event("event"),
    Attachment("attachment");

    public final String itemType;

    SentryItemType(String itemType) {
        this.itemType = itemType;
    }

    public static SentryItemType resolve(String itemType) {
        for (SentryItemType type : values()) {
            if (type.itemType.equals(itemType)) {
                return type;
            }
        }
        // Unknown names give null, unlike Sentry's Unknown type.
        return null;
    }
}
