// Stand-in for a Pigeon reply lambda: turns the Dart reply into a Result for the caller's callback.
package h2;

import a4.MessageReply;
import app.bridge.CameraChannelError;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.ChannelReply;
import results.ErrorWrapper;
import results.ResultWrapper;

public final class ReplyCallback implements ChannelReply {
    public final MessageReply a;
    public final int b;

    public ReplyCallback(MessageReply reply, int kind) {
        a = reply;
        b = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void reply(Object o) {
        Object result;
        if (o instanceof List) {
            List<?> list = (List<?>) o;
            result = list.size() > 1
                    ? new ErrorWrapper(new CameraChannelError((String) list.get(0), (String) list.get(1), list.get(2)))
                    : Unit.INSTANCE;
        } else {
            result = new ErrorWrapper(new CameraChannelError("channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax." + api() + ".pigeon_newInstance'.", ""));
        }
        ((Function1<Object, Object>) a.b).invoke(new ResultWrapper(result));
    }

    private String api() {
        switch (b) {
            case 2: return "FocusMeteringResult";
            case 8: return "MeteringPointFactory";
            case 12: return "CameraControl";
            case 21: return "CameraStateStateError";
            case 23: return "UseCase";
            default: return "DisplayOrientedMeteringPointFactory";
        }
    }
}
