/*
 * Holds one mutable app name field, which is null until assigned.
 */
package authconfig;

public class AuthConfig {
    public String appName;
}
