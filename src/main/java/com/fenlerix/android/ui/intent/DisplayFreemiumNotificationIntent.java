/*
 * Reads the alarm's extras and makes sure the notification channel exists on API 26 and later. It
 * then builds an auto-cancelling notification titled with the app's label and posts it under the
 * alarm key and request code. A later alarm with the same request code therefore replaces the
 * earlier notification instead of adding a second one.
 */
package com.fenlerix.android.ui.intent;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenlerix.android.jump.activity.FreemiumAlarmProvider$FreemiumAlarmEnum;

/**
 * Receives a free-period reminder alarm (FreemiumAlarmProvider$FreemiumAlarmEnum.getIntent) and
 * shows its text ("ResourceString") as a notification, tagged with the alarm's key and numbered with
 * its request code ("RequestCode"). A tap opens the app's launcher activity. The reminder only
 * reminds: it unlocks nothing.
 */
public class DisplayFreemiumNotificationIntent extends BroadcastReceiver {

    private static final String CHANNEL_ID = "main";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives 0, which is then used as the notification id, the PendingIntent
        // request code and the input to getAlarmKey.
        int requestCode = intent.getIntExtra("RequestCode", 0);
        String text = intent.getStringExtra("ResourceString");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without text, or without a notification service, nothing is shown.
        if (text == null || notificationManager == null) {
            return;
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when absent, with the app label as its name. After that,
            // the existing channel is reused as it is.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
               .setContentTitle(appName)
               .setContentText(text)
               .setAutoCancel(true);
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            // Different request codes keep one alarm's PendingIntent from being reused for
            // another's. FLAG_IMMUTABLE is required from API 31 on.
            builder.setContentIntent(PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE));
        }
        // The tag and id pair identifies the notification, so posting the same pair again replaces
        // it.
        notificationManager.notify(FreemiumAlarmProvider$FreemiumAlarmEnum.getAlarmKey(requestCode), requestCode, builder.build());
    }
}
