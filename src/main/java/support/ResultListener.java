/*
 * Declares callbacks for logging a compressed profile and for install results.
 */
package support;

public interface ResultListener {
    void logCompressedProfile();

    void onInstallResult(int code, Object data);
}
