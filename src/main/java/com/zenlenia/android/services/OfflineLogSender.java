/*
 * Background service that appends serialized tracker objects to the private app file "logs".
 * Requests arrive as start commands or as local broadcasts with action "logsBroadcast", which the
 * receiver forwards to onStartCommand, so both paths share one lazily opened stream. A "writeLog"
 * extra writes the intent's "tracker" object, a "closeAllWriters" action closes the stream, and
 * anything else flushes it.
 */
package com.zenlenia.android.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.zenlenia.android.utils.tracking.UserTracking;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class OfflineLogSender extends Service {
    /**
     * Null until the first write and again after a close; it is reopened on demand.
     */
    private ObjectOutputStream writer;

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onStartCommand(intent, 0, 0);
            }
        }, new IntentFilter("logsBroadcast"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if ("writeLog".equals(intent.getStringExtra(UserTracking.ACTION))) {
                if (writer == null) {
                    // MODE_APPEND keeps earlier file contents, and buffering means objects may not
                    // reach disk until a flush or close.
                    writer = new ObjectOutputStream(new BufferedOutputStream(openFileOutput("logs", MODE_APPEND)));
                }
                writer.writeObject(intent.getSerializableExtra("tracker"));
            } else if (writer != null && "closeAllWriters".equals(intent.getAction())) {
                writer.close();
                writer = null;
            } else if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            Log.e("OfflineLogSender", "Write failed", e);
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
