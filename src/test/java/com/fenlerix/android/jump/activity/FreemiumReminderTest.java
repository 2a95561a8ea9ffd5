/*
 * Exercises the free-period reminder end to end under Robolectric's shadows. The alarm is
 * scheduled, its saved intent is delivered by hand to the notification receiver, and a boot
 * broadcast then schedules a new alarm.
 */
package com.fenlerix.android.jump.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.fenlerix.android.ui.broadcast.BootBroadcastReceiver;
import com.fenlerix.android.ui.intent.DisplayFreemiumNotificationIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The free-period reminder: FreemiumAlarmHelper schedules the alarm, its broadcast shows the
 * reminder's text as a notification, and after a reboot the boot receiver schedules it again.
 */
@RunWith(RobolectricTestRunner.class)
public class FreemiumReminderTest {

    @Test
    public void alarmShowsTheReminderAndABootSchedulesItAgain() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService("alarm"));
        FreemiumAlarmHelper.scheduleAlarm(application, FreemiumAlarmProvider$FreemiumAlarmEnum.FIRST_FREE_CONNECTION);
        // getNextScheduledAlarm also takes the alarm off the shadow's queue, which is why the
        // later peek finds none, as after a reboot.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);

        // The pending intent's saved intent is what the system would broadcast when the alarm
        // fires; delivering it directly skips the wait.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new DisplayFreemiumNotificationIntent().onReceive(application, fired);
        Notification shown = shadowOf((NotificationManager) application.getSystemService("notification"))
                .getNotification("FirstFreemiumPush", 2);
        // The notification is looked up by its tag and id, so a different tag or id here would
        // find nothing and fail with a null.
        assertEquals("First freemium push text", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the alarm is gone (a reboot clears alarms); the boot broadcast schedules it again
        assertNull(alarms.peekNextScheduledAlarm());
        new BootBroadcastReceiver().onReceive(application, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // peekNextScheduledAlarm leaves the new alarm queued; its pending intent must carry
        // request code 2.
        assertEquals(2, shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode());
    }
}
