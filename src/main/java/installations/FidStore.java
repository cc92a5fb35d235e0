/*
 * Empty marker interface; DefaultFidStore implements it.
 */
package installations;

public interface FidStore {
}
