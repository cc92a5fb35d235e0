/*
 * Trie node keyed by codepoint, with each child a further node and an optional entry stored at the
 * node where a sequence ends.
 */
package emoji;

import java.util.HashMap;

public class CharMap {
    final HashMap<Integer, CharMap> children;
    CharEntry entry;

    public CharMap(int capacity) {
        children = new HashMap<>(capacity);
    }

    public void put(CharEntry entry, int start, int end) {
        // Creates the child for the codepoint at start on first use, with capacity 1; existing
        // children are reused.
        CharMap child = children.computeIfAbsent(entry.codepointAt(start), k -> new CharMap(1));
        // The end position is inclusive. With start 0 and end 1, nodes for codepoints 0 and 1 are
        // walked and the entry lands on the second node. Inserting the same sequence twice
        // overwrites the entry.
        if (end > start) {
            child.put(entry, start + 1, end);
        } else {
            child.entry = entry;
        }
    }
}
