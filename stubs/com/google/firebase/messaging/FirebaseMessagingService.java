// Stand-in for the messaging service: counts intents in flight and stops itself when the last one is finished.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public int runningTasks;
    public int lastStartId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            runningTasks++;
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(Intent intent) {
        synchronized (this) {
            if (--runningTasks == 0) stopSelfResult(lastStartId);
        }
    }
}
