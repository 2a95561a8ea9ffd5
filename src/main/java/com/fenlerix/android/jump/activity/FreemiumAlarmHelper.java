/*
 * Schedules one freemium reminder alarm shortly after now, and enables the boot receiver.
 */
package com.fenlerix.android.jump.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;

import com.lordevia.application.TimeManager;
import com.fenlerix.android.ui.broadcast.BootBroadcastReceiver;

public class FreemiumAlarmHelper {
    public static void scheduleAlarm(Context context, FreemiumAlarmProvider$FreemiumAlarmEnum alarmEnum) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pendingIntent = FreemiumAlarmProvider.getAlarmPendingIntent(context, alarmEnum);
        // Type 0 is RTC_WAKEUP, a wall-clock time in milliseconds that wakes the device, so the
        // alarm fires 20000 ms after TimeManager.now(); setting an alarm for an equal
        // PendingIntent replaces the earlier one rather than adding a second.
        alarmManager.set(0, TimeManager.now() + 20000L, pendingIntent);
    }

    public static void enableBootReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, BootBroadcastReceiver.class);
        // The two 1s are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP: the receiver is turned
        // on without stopping the running app.
        context.getPackageManager().setComponentEnabledSetting(receiver, 1, 1);
    }
}
