// Stand-in for the Flutter engine's activity binding handed to plugins.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import plugins.IntentHandler;
import registry.IntentListener;
import registry.PermissionListener;
import registry.ResultListener;

public interface ActivityPluginBinding {
    Activity getActivity();

    Object getLifecycle();

    void a(ResultListener listener);

    void c(IntentListener listener);

    void d(IntentHandler listener);

    void e(PermissionListener listener);

    void f(ResultListener listener);

    void g(PermissionListener listener);
}
