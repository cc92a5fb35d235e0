// Stand-in for the crash-reporting SDK's class-loading helper and list serializer.
package io.sentry.util;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Lists round-trip through Java serialization and Base64, and a class missing on read becomes an
 * IOException; kind is stored but unused.
 */
public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    /**
     * Only ClassNotFoundException is caught here; other load failures propagate.
     */
    public static boolean e(String className, ILogger logger) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            logger.s(SentryLevel.DEBUG, "Class not available: %s", className);
            return false;
        }
    }

    public String d(List list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(list));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public List a(String encoded) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(encoded)))) {
            return (List) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
