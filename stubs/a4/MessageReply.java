// Stand-in for a Pigeon reply holder: b is the Dart-bound Result callback (a Function1).
package a4;

public final class MessageReply {
    public final Object b;

    public MessageReply(Object callback) {
        b = callback;
    }
}
