/*
 * Answers every Flutter method call with a null success, whatever the method name or arguments.
 */
package navigation;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class NavigationHandler implements MethodChannel.MethodCallHandler {
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.success(null);
    }
}
