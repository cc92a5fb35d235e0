// Stand-in for the Firebase shared executors: background, blocking and lite pools, each made on first use.
package com.google.firebase.concurrent;

import components.Lazy;

import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    public static final Lazy a = new Lazy(() -> Executors.newScheduledThreadPool(4));
    public static final Lazy b = new Lazy(() -> Executors.newScheduledThreadPool(8));
    public static final Lazy c = new Lazy(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
}
