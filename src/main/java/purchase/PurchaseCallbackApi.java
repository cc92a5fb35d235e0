/*
 * Holds a binary messenger and a shared codec that is read once from CodecHolder when the class
 * initializes.
 */
package purchase;

import app.messaging.BinaryCodec;
import app.pigeon.CodecHolder;
import io.flutter.view.q_2;

public final class PurchaseCallbackApi {
    public static final BinaryCodec codec = (BinaryCodec) CodecHolder.codec.getValue();
    public final q_2 binaryMessenger;

    public PurchaseCallbackApi(q_2 binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
