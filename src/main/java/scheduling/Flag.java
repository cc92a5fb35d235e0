/*
 * Lists three device-condition flags: unmetered network, charging and idle.
 */
package scheduling;

public enum Flag {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}
