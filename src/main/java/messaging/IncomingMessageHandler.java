/*
 * Declares a callback that takes one incoming message and a reply object.
 */
package messaging;

import com.google.android.gms.internal.firebase_auth_api.za;

public interface IncomingMessageHandler {
    void onMessage(Object message, za reply);
}
