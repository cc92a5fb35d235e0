/*
 * Interface that handles a decoded message together with a za reply object.
 */
package messaging;

import com.google.android.gms.internal.firebase_auth_api.za;

public interface ChannelMessageHandler {
    void handleMessage(Object message, za reply);
}
