/*
 * Immutable pair of a result code and a font file URI.
 */
package fonts;

import android.net.Uri;

public final class FontInfo {
    public final int resultCode;
    public final Uri uri;

    public FontInfo(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
