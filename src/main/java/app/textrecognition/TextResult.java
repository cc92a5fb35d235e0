/*
 * Holds a recognition result as its full text together with the blocks the text is split into.
 */
package app.textrecognition;

import java.util.List;

public final class TextResult {
    public final String text;
    public final List<TextBlock> textBlocks;

    public TextResult(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }
}
