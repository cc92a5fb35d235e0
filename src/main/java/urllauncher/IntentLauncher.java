/*
 * Contract for launching a URL with request and display options and for querying custom-tab
 * support.
 */
package urllauncher;

public interface IntentLauncher {
    boolean launchUrl(String url, boolean useCustomTab, Request request, Options options);

    boolean isCustomTabsSupported();
}
