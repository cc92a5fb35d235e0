/*
 * Reports wall-clock time in milliseconds since the epoch; the kind argument is not stored.
 */
package clock;

public class ClockSource {
    public ClockSource(int kind) {
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
