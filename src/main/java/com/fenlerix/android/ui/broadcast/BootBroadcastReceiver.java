package com.fenlerix.android.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.jump.activity.FreemiumAlarmHelper;
import com.fenlerix.android.jump.activity.FreemiumAlarmProvider$FreemiumAlarmEnum;

/**
 * Alarms do not outlive a reboot: once FreemiumAlarmHelper.enableBootReceiver has enabled this
 * receiver (the manifest declares it disabled), BOOT_COMPLETED schedules the free-period reminder
 * that the app schedules (FIRST_FREE_CONNECTION) again.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            FreemiumAlarmHelper.scheduleAlarm(context, FreemiumAlarmProvider$FreemiumAlarmEnum.FIRST_FREE_CONNECTION);
        }
    }
}
