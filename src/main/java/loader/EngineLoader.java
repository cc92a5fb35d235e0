/*
 * Plain mutable state: two progress flags, a FlutterJNI handle and an ExecutorService.
 */
package loader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public final class EngineLoader {
    public boolean initialized;
    public boolean initStarted;
    public FlutterJNI jni;
    public ExecutorService executor;
}
