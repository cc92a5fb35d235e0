// Stand-in for the engine's named method channel: routes calls arriving on the messenger to the handler set with b().
package io.flutter.plugin.common;

import io.flutter.view.q_2;
import io.sentry.hints.j_2;
import messaging.ChannelCodec;

public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    public final q_2 messenger;
    public final String name;
    public final ChannelCodec codec;
    public final j_2 taskQueue;

    public MethodChannel(q_2 messenger, String name, ChannelCodec codec, j_2 taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void b(MethodCallHandler handler) {
        // A handler that throws is not caught here, unlike Flutter, which answers with an error
        // envelope.
        messenger.p(name, handler == null ? null : (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message), new Result() {
            public void success(Object result) {
                reply.reply(codec.encodeSuccessEnvelope(result));
            }

            public void error(String code, String message, Object details) {
                reply.reply(codec.encodeErrorEnvelope(code, message, details));
            }

            public void notImplemented() {
                reply.reply(null);
            }
        }), taskQueue);
    }
}
