/*
 * A HashMap from string keys to arbitrary values that adds no members.
 */
package storage;

import java.util.HashMap;

public final class PendingMap extends HashMap<String, Object> {
}
