// Stand-in for the tombstone mechanism types.
package io.sentry.android.core.internal.tombstone;

public enum a_2 {
    TOMBSTONE("tombstone"),
    TOMBSTONE_MERGED("tombstone_merged");

    private final String value;

    a_2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
