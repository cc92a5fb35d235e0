/*
 * Declares a handler that receives a message and a za to reply through.
 */
package channel;

import com.google.android.gms.internal.firebase_auth_api.za;

public interface ChannelHandler {
    void handleReply(Object message, za reply);
}
