/*
 * Opens a content URI read-only and memory-maps its whole length. Returns null when the resolver
 * gives no descriptor or when any IOException occurs.
 */
package compat;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {
    public static MappedByteBuffer map(Context context, Uri uri) {
        // Try-with-resources closes the descriptor and stream once mapping is done. A
        // MappedByteBuffer stays valid after its channel is closed, so the returned buffer remains
        // readable.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                // Maps from offset 0 for channel.size() bytes, which covers the entire file.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
