/*
 * Forwards tracking requests to log writers rather than writing anything itself: writeLog and
 * flush send in-process broadcasts on the "logsBroadcast" action, told apart by an ACTION extra,
 * while close starts OfflineLogSender directly.
 */
package com.zenlenia.android.utils.tracking;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.zenlenia.android.pojos.tracking.AbstractTracker;
import com.zenlenia.android.services.OfflineLogSender;

public class UserTracking {
    /**
     * Extra key whose value names the requested operation, either "writeLog" or "flushWriters".
     */
    public static final String ACTION = "action";

    /**
     * Sends the tracker to the log writers asynchronously via a local broadcast.
     */
    public static <T extends AbstractTracker> void writeLog(T tracker, Context context) {
        Log.i("UserTracking", "Tracker is: " + tracker.getClass().getSimpleName());
        Intent intent = new Intent("logsBroadcast");
        intent.putExtra(ACTION, "writeLog");
        intent.putExtra("tracker", tracker);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Asks the log writers to flush via a local broadcast.
     */
    public static void flush(Context context) {
        Intent intent = new Intent("logsBroadcast");
        intent.putExtra(ACTION, "flushWriters");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Close all writers.
     */
    public static void close(Context context) {
        // Unlike the other two methods, close uses an explicit service intent and carries its
        // request as the intent action, not as an ACTION extra.
        Intent intent = new Intent(context, OfflineLogSender.class);
        intent.setAction("closeAllWriters");
        context.startService(intent);
    }
}
