/*
 * Immutable pair of a name string and a value string.
 */
package info;

public final class DeviceInfo {
    public final String name;
    public final String value;

    public DeviceInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
