package purchase;

import io.flutter.view.q_2;
import messaging.ChannelCodec;

public final class PurchaseCallbackApi {
    public static final ChannelCodec codec = ChannelCodec.INSTANCE;
    public final q_2 binaryMessenger;

    public PurchaseCallbackApi(q_2 binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
