/*
 * Two timebase choices, UPTIME then REALTIME in ordinal order.
 */
package app.camera2.config;

public enum InputTimebase {
    UPTIME, REALTIME
}
