/*
 * Carries a mutable file name that the preference store calls take as their target.
 */
package prefs;

public class PrefTarget {
    public String fileName;
}
