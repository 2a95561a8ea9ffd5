/*
 * Builds the app's notifications with NotificationCompat, in four kinds. The first is an ongoing
 * status notification; tapping it reopens the main activity, and it may carry an exit action aimed
 * at the service class. The second is a push notification that opens a URL or the startup
 * activity. The third is a page notification that opens a caller-given class with a PageId extra,
 * and the fourth is a bare exit notice. Most of these builders take their accent color from the
 * theme view model's notifAppIconBackgroundColor. createDefaultNotification builds through
 * createBuilder, and createPageNotification passes its builder through configureBuilder to make it
 * silent.
 */
package com.fenlerix.android.mobile.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.activity.ICoyoteStartupActivity
import com.fenlerix.android.icoyote.controller.NotificationConfiguratorService
import com.fenlerix.android.icoyote.controller.NotificationGenerator
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.coyote.pages.PageId

import java.util.Locale

class DefaultNotificationGenerator(private val mApplication: CoyoteApplication,
                                   private val mMobileThemeViewModel: MobileThemeViewModel) : NotificationGenerator,
                                                                                    NotificationConfiguratorService {

    /**
     * An ongoing status notification with the exit action and no body text. FLAG_NO_CLEAR is added
     * after build, so a clear-all does not remove it.
     */
    override fun createDefaultNotification(channelId: String): Notification {
        val title = mApplication.resources.getString(R.string.notification_title)
        val notification = createBuilder(mApplication, title, null, true, channelId).build()
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    /**
     * Acts only when silent. DEFAULT_LIGHTS becomes the sole default, which drops default sound
     * and vibration, and a single zero-length vibration pattern is set. A non-silent call leaves
     * the builder untouched.
     */
    override fun configureBuilder(silent: Boolean, notificationBuilder: NotificationCompat.Builder) {
        if (silent) {
            notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS).setVibrate(longArrayOf(0L) /* no vibrate */)
        }
    }

    override fun createBuilder(application: CoyoteApplication, title: String, text: String?, withExitAction: Boolean, channelId: String): NotificationCompat.Builder {
        val appTitle = application.resources.getString(R.string.app_name)
        val context = application.applicationContext

        // Action MAIN with category LAUNCHER makes a tap behave like opening the app from the
        // launcher.
        val notificationIntent = Intent(application, application.mainActivityClass)
        notificationIntent.action = Intent.ACTION_MAIN
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        // Request code 1 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent that has the
        // same code and an equal intent, then creates a fresh one.
        val contentIntent = PendingIntent.getActivity(application, 1,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT)


        val builder = NotificationCompat.Builder(context, channelId)

        builder.priority = 10

        builder.setTicker(appTitle)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.icon_status)
                .setOngoing(true)

        builder.setContentTitle(title)

        // Text is optional. When it is null, only the title shows. When it is present, it is also
        // set as big text, so a long message can expand.
        if (text != null) {
            builder.setContentText(text)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }

        builder.setColor(mMobileThemeViewModel.notifAppIconBackgroundColor)

        // The exit action sends REASON=exit to the service class. Request code 2 keeps this
        // PendingIntent apart from the content intent's code 1.
        if (withExitAction) {
            val exitIntent = Intent(application, application.serviceClass)
            exitIntent.putExtra("REASON", "exit")

            val pendingExit = PendingIntent.getService(application, 2, exitIntent, PendingIntent.FLAG_CANCEL_CURRENT)

            val quitLabel = application.resources.getString(R.string.overlay_close_icoyote)
            // The close label is uppercased using the default locale.
            builder.addAction(R.drawable.shutdown, quitLabel.uppercase(Locale.getDefault()), pendingExit)


        }
        return builder
    }

    override fun createPushNotification(title: String, message: String, url: String?, channelId: String): Notification {

        val intent: Intent
        // A null or empty url falls back to the startup activity. Otherwise an ACTION_VIEW intent
        // on the parsed URI lets the system choose a handler.
        if (url != null && url != "") {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            intent = Intent(mApplication, ICoyoteStartupActivity::class.java)
        }

        // The push_intent extra marks this launch as coming from a push. FLAG_ONE_SHOT below lets
        // the content intent fire only once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("push_intent", true)

        val contentIntent = PendingIntent.getActivity(mApplication, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Auto-cancel dismisses the notification when it is tapped, and the default notification
        // ringtone serves as its sound.
        val notificationBuilder = NotificationCompat.Builder(mApplication, channelId)
                .setSmallIcon(R.drawable.icon_status)
                .setColor(mMobileThemeViewModel.notifAppIconBackgroundColor)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent)

        return notificationBuilder.build()
    }

    override fun createPageNotification(title: String, message: String, offlineMapsClass: Class<*>, pageId: PageId, channelId: String): Notification {
        // The PageId travels to the caller-given class as a serializable page_id extra.
        val notificationIntent = Intent(mApplication, offlineMapsClass)
        notificationIntent.action = Intent.ACTION_MAIN
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val bundle = Bundle()
        bundle.putSerializable("page_id", pageId)
        notificationIntent.putExtras(bundle)

        // This shares request code 1 with createBuilder's content intent. Extras are not compared
        // when matching intents, so a newer page notification replaces an equal earlier intent,
        // including its page_id.
        val contentIntent = PendingIntent.getActivity(mApplication, 1,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT)

        val appTitle = mApplication.resources.getString(R.string.app_name)

        val builder = NotificationCompat.Builder(mApplication, channelId)

        builder.setTicker(appTitle)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.icon_status_coyote)
                .setOngoing(false)

        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))

        builder.setColor(mMobileThemeViewModel.notifAppIconBackgroundColor)
        builder.priority = 10

        // Passing true makes the page notification silent: lights only, with the zero vibration
        // pattern.
        configureBuilder(true, builder)
        return builder.build()
    }

    /**
     * A bare notice whose title is the exit message. It has no content intent, text, color or
     * action.
     */
    override fun createExtinctionNotification(channelId: String): Notification {
        val resources = mApplication.resources
        val appTitle = resources.getString(R.string.app_name)
        val exitMessage = resources.getString(R.string.exit_message)

        val builder = NotificationCompat.Builder(mApplication, channelId)
        builder
            .setTicker(appTitle)
            .setContentTitle(exitMessage)
            .setSmallIcon(R.drawable.icon_status_coyote,0)

        return builder.build()
    }
}
