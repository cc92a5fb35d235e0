// Stand-in for the engine's method-call result callback.
package io.flutter.plugin.common;

public interface a_2 {
    void a(Object result);

    void c(String code, String message, Object details);
}
