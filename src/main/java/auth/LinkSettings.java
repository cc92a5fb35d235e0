/*
 * Holds link-handling settings in mutable public fields: a URL, link domains, and app identifiers
 * and flags for each platform. Every field starts as null or false.
 */
package auth;

public class LinkSettings {
    public boolean androidInstallApp;
    public boolean canHandleCodeInApp;
    public String url;
    public String iosBundleId;
    public String iosAppStoreId;
    public String androidPackageName;
    public String androidMinimumVersion;
    public String dynamicLinkDomain;
    public String linkDomain;
}
