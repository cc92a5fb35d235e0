/*
 * Immutable record holding the who key of one launch.
 */
package fragments;

public class LaunchRecord {
    public final String who;

    public LaunchRecord(String who) {
        this.who = who;
    }
}
