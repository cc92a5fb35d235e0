/*
 * Holds one mutable listener key object, which is null until assigned.
 */
package callbacks;

public class ListenerKeyHolder {
    public Object listenerKey;
}
