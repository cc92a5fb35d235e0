/*
 * Holds two final usability flags, one primary and one secondary.
 */
package settings;

public final class SettingsStates {
    public final boolean primaryUsable;
    public final boolean secondaryUsable;

    public SettingsStates(boolean primaryUsable, boolean secondaryUsable) {
        this.primaryUsable = primaryUsable;
        this.secondaryUsable = secondaryUsable;
    }
}
