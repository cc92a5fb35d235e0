/*
 * Interface that receives a single handled-or-not flag.
 */
package keyevents;

public interface KeyEventSink {
    void setHandled(boolean handled);
}
