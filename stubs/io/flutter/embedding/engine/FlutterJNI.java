// Stand-in for the engine's JNI handle; there is no native engine behind it.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public void prefetchDefaultFontManager() {
    }
}
