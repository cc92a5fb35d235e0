/*
 * Produces a ModuleResult for a named module, using the given loader.
 */
package app.moduleloader;

import android.content.Context;

import app.moduleselection.ModuleResult;

public interface ModuleResolver {
    ModuleResult resolveModule(Context context, String moduleName, ModuleLoader loader);
}
