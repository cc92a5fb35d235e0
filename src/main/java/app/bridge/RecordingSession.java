/*
 * Pairs a HostContext binding with a listener; StatusRunnable calls this listener for every kind
 * except 2.
 */
package app.bridge;

import u1.a_2;

public final class RecordingSession {
    public final HostContext.Binding binding;
    public final a_2 listener;

    public RecordingSession(HostContext.Binding binding, a_2 listener) {
        this.binding = binding;
        this.listener = listener;
    }
}
