/*
 * Builds and posts a local notification that opens a given activity class when tapped. Each
 * showNotification call builds a launcher intent carrying a fixed page id extra and wraps it in a
 * PendingIntent. It then fills a NotificationCompat builder and lets the heads-up provider decide
 * whether light or vibration defaults are applied. On Android O and later it registers a
 * high-importance, silent channel before posting. Every call posts under a new id taken from an
 * incrementing counter, so earlier notifications stay visible.
 */
package com.fenlerix.androidCommons.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.fenlerix.coyote.pages.PageId;
import com.fenlerix.coyote.services.NotificationService;

/**
 * {@link NotificationService} implementation for Android
 */
public class AndroidNotificationService implements NotificationService {
    private final Context              context;
    private String                     channelId;
    private String                     channelName;
    private String                     ticker;
    private int  smallIcon;
    private int color;
    /**
     * Heads-up allowance provider
     */
    private final HeadsUpAllowanceProvider headsUpAllowanceProvider;

    /**
     * Constructor
     * @param context context used to retrieve the application context
     * @param ticker  text to display as a ticker
     * @param smallIcon drawable id of the small icon to use in the notification
     * @param headsUpAllowanceProvider {@link HeadsUpAllowanceProvider} for android heads up.
     * @param ampChannelId id and name of the notification channel
     */
    public AndroidNotificationService(Context context,
                                      String ticker,
                                      int smallIcon,
                                      HeadsUpAllowanceProvider headsUpAllowanceProvider,
                                      String ampChannelId) {

        // The application context is kept rather than the caller's context, so the service does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();
        // The same argument also becomes channelName, so the channel created on O and later has
        // exactly the id the builder posts to.
        this.channelId = ampChannelId;
        this.ticker = ticker;

        this.smallIcon = smallIcon;
        this.color = 0xFF2EBF50;
        this.headsUpAllowanceProvider = headsUpAllowanceProvider;

        this.channelName = ampChannelId;
    }

    @Override
    public final void showNotification(String contentTitle, String contentText, Class clazz) {
        Intent activityIntent = new Intent(this.context, clazz);
        activityIntent.setAction("android.intent.action.MAIN");
        activityIntent.addCategory("android.intent.category.LAUNCHER");
        Bundle extras = new Bundle();
        extras.putSerializable("page_id", PageId.OfflineMapsDownload);
        activityIntent.putExtras(extras);

        // All notifications use request code 1 with FLAG_CANCEL_CURRENT, so each call cancels the
        // previous PendingIntent and replaces it with this one.
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(this.context, 1, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.context, this.channelId);
        notificationBuilder.setTicker(this.ticker)
                           .setAutoCancel(true)
                           .setContentIntent(pendingActivityIntent)
                           .setSmallIcon(this.smallIcon)
                           .setOngoing(false);
        // A null title or text is simply left unset on the builder.
        if (contentTitle != null) {
            notificationBuilder.setContentTitle(contentTitle);
        }
        if (contentText != null) {
            notificationBuilder.setContentText(contentText);
            // BigTextStyle lets long text expand beyond the single collapsed line.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(contentText);
            notificationBuilder.setStyle(bigTextStyle);
        }
        notificationBuilder.setColor(this.color);
        notificationBuilder.setPriority(10);
        // Light or vibration defaults are only applied when the provider allows heads-up. On
        // Lollipop and later, the one-element zero vibration pattern goes with defaults of 4.
        if (this.headsUpAllowanceProvider.isHeadsUpAllowed()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setDefaults(4).setVibrate(new long[]{0L});
            } else {
                notificationBuilder.setDefaults(2);
            }
        }
        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService( Context.NOTIFICATION_SERVICE );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating the channel on every call is done before notify so the channel exists when
            // the notification is posted.
            @SuppressLint("WrongConstant") NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
            // Clearing the channel sound keeps notifications on this channel silent.
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // If the system service lookup returns null, no channel is created and nothing is
            // posted.
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if(notificationManager != null) {
            // The post-increment gives each call a distinct id: the first uses 12102015, the next
            // 12102016.
            notificationManager.notify( this.notificationId++, notification);
        }
    }

    /**
     * Each notification has its own id.
     */
    private int notificationId = 12102015;
}
