/*
 * Interface that accepts one untyped reply value.
 */
package messaging;

public interface ChannelReply {
    void reply(Object reply);
}
