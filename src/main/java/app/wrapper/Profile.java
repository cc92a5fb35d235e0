/*
 * Defines exactly four quality profiles, each a name plus its candidate sizes; the private
 * constructor allows no others.
 */
package app.wrapper;

import android.util.Size;
import java.util.List;

// Quality profiles with their sizes in order of preference.
public final class Profile {
    public static final Profile SD = new Profile("SD", List.of(new Size(720, 480), new Size(640, 480)));
    public static final Profile HD = new Profile("HD", List.of(new Size(1280, 720)));
    public static final Profile FHD = new Profile("FHD", List.of(new Size(1920, 1080), new Size(1440, 1080)));
    public static final Profile UHD = new Profile("UHD", List.of(new Size(3840, 2160)));
    /**
     * defaultProfile is the same instance as FHD, so an identity comparison against either one
     * matches.
     */
    public static final Profile defaultProfile = FHD;
    /**
     * The list runs from the highest resolution to the lowest: UHD, FHD, HD, SD.
     */
    public static final List<Profile> all = List.of(UHD, FHD, HD, SD);

    public final String name;
    public final List<Size> sizes;

    private Profile(String name, List<Size> sizes) {
        this.name = name;
        this.sizes = sizes;
    }
}
