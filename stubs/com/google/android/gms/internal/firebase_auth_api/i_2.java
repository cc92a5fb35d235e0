// Stand-in for a Play-services provider: hands out its value (b), holds a FID store (c) or a stream map (d); j() fetches the value again as a Task.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class i_2 {
    public Object b, c, d;

    public Object get() {
        return b;
    }

    public Task<Object> j() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setResult(get());
        return source.getTask();
    }
}
