// Stand-in for the Play-services credential provider's success-listener bridges.
package androidx.credentials.playservices;

import kotlin.jvm.functions.Function1;

public final class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(Function1 handler, Object result) {
        handler.invoke(result);
    }

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(Function1 handler, Object result) {
        handler.invoke(result);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(Function1 handler, Object result) {
        handler.invoke(result);
    }
}
