/*
 * Returns local and remote version numbers for a named module.
 */
package app.moduleloader;

import android.content.Context;

public interface ModuleLoader {
    int getLocalVersion(Context context, String moduleName);

    int getRemoteVersion(Context context, String moduleName, boolean forceStaging);
}
