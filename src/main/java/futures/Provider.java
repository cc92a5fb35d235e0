/*
 * Contract that starts work on a Scheduler and returns an object.
 */
package futures;

public interface Provider {
    Object scheduleFuture(Scheduler scheduler);
}
