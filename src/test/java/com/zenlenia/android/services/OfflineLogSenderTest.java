/*
 * Robolectric test that writes two tracker records through UserTracking and reads them back from
 * the service's "logs" file.
 */
package com.zenlenia.android.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenlenia.android.pojos.tracking.AbstractTracker;
import com.zenlenia.android.utils.tracking.UserTracking;

import java.io.ObjectInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineLogSenderTest {
    /**
     * Minimal concrete subclass, so the read-back can check the object's type.
     */
    static class Tracker extends AbstractTracker {
    }

    @Test
    public void writesFlushesAndClosesTheLog() throws Exception {
        OfflineLogSender service = Robolectric.setupService(OfflineLogSender.class);
        UserTracking.writeLog(new Tracker(), service);
        UserTracking.flush(service);
        UserTracking.writeLog(new Tracker(), service);
        UserTracking.close(service);
        // Runs the tasks queued on the main looper, so pending work reaches the service before the
        // file is read.
        shadowOf(Looper.getMainLooper()).idle();
        ObjectInputStream in = new ObjectInputStream(service.openFileInput("logs"));
        assertTrue(in.readObject() instanceof Tracker);
        // Delivers by hand the next intent the shadow recorded as started, after which the second
        // record can be read.
        service.onStartCommand(shadowOf(service).getNextStartedService(), 0, 0);
        assertTrue(in.readObject() instanceof Tracker);
    }
}
