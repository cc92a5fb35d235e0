/*
 * Builds a Typeface from the file descriptor of the first font's URI. Returns null when the
 * resolver yields no descriptor.
 */
package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontInfo;

import java.io.IOException;

public class TypefaceImpl {
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts) throws IOException {
        // Only fonts[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        }
    }
}
