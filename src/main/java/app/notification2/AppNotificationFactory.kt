/*
 * Builds the app's notifications: a persistent idle one, a page one that opens a given activity on
 * a page, an exit one, and a push one with an optional link and image. buildNotification is the
 * shared builder for ongoing notifications, and getIdleNotification extends it with a close action
 * and a no-clear flag. Only the page notification goes through updateNotification before it is
 * built. The theme resources supply the icon background colour for every notification except the
 * exit one.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import alert.MapThemeResources
import androidx.core.app.NotificationCompat
import app.notification.NotificationProvider
import app.notification.NotificationUpdater
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteStartupActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.coyote.pages.PageId
import java.util.Locale

class AppNotificationFactory(private val application: CoyoteApplication,
                             private val mMobileThemeViewModel: MapThemeResources
                            ) : NotificationProvider, NotificationUpdater {

    override fun getIdleNotification(): Notification {
        val appName = application.resources.getString(R.string.notification_title)
        // The idle notification uses the title string, no message, a close action and channel
        // "main".
        val notification = buildNotification(application, appName, null, true, "main").build()
        // OR keeps the builder's flags and adds FLAG_NO_CLEAR, so a clear-all does not remove it.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    override fun createPageNotification(title: String, message: String, offlineMapsClass: Class<*>, pageId: PageId): Notification {
        // Extras are not part of PendingIntent matching, so with request code 1 and
        // FLAG_CANCEL_CURRENT a later call for the same class cancels the earlier notification's
        // content intent, and only the newest page id is delivered.
        val notificationIntent = Intent(application, offlineMapsClass).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            val b = Bundle()
            b.putSerializable("page_id", pageId)
            putExtras(b)
        }
        // creating notification
        val pendingIntent = PendingIntent.getActivity(application,
                1,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val appName = application.resources.getString(R.string.app_name)
        val builder = NotificationCompat.Builder(application, "main")
        builder.setTicker(appName)
        // Auto-cancel together with setOngoing(false) lets a tap or swipe dismiss this
        // notification, unlike the idle one.
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.icon_status_coyote)

        builder.setOngoing(false)
        builder.setContentTitle(title)
        builder.setContentText(message)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(message)
        builder.setStyle(style)
        builder.setColor(mMobileThemeViewModel.notifIconBackgroundColor)
        builder.setPriority(10)
        // Passing true adds the default lights and the vibrate pattern before building.
        updateNotification(true, builder)
        return builder.build()
    }

    /**
     * The application parameter shadows the property of the same name. The notification is always
     * ongoing, a BigTextStyle is added only when there is a message, and the close action is added
     * only when closeIntent is true.
     */
    override fun buildNotification(application: CoyoteApplication, title: String, message: String?, closeIntent: Boolean, channelId: String): NotificationCompat.Builder {
        val appName = application.resources.getString(R.string.app_name)
        val context: Context = application.applicationContext
        val notificationIntent = Intent(application, application.getMainActivityClass())
        notificationIntent.action = Intent.ACTION_MAIN
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Request code 1 is also used by createPageNotification, so the two can replace each
        // other's pending intents when they target the same activity.
        val pendingIntent = PendingIntent.getActivity(application,
                1,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setPriority(10)
        builder.setTicker(appName)
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.icon_status)
        builder.setOngoing(true)
        builder.setContentTitle(title)
        if (message != null) {
            builder.setContentText(message)
            val style = NotificationCompat.BigTextStyle()
            style.bigText(message)
            builder.setStyle(style)
        }
        builder.setColor(mMobileThemeViewModel.notifIconBackgroundColor)
        if (closeIntent) {
            // pending intent close
            val closeIntent = Intent(application, application.getServiceClass())
            // The service receives REASON "exit"; request code 2 keeps this pending intent apart
            // from the content intent.
            closeIntent.putExtra("REASON", "exit")
            val pendingCloseIntent = PendingIntent.getService(application,
                    2,
                    closeIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // close action
            val closeLabel = application.resources.getString(R.string.overlay_close_icoyote)
            // The label is upper-cased with the device's default locale.
            val action = NotificationCompat.Action(R.drawable.shutdown, closeLabel.uppercase(Locale.getDefault()), pendingCloseIntent)
            builder.addAction(action)
        }
        return builder
    }

    /**
     * This notification has no content intent and no colour; its title is the exit message.
     */
    override fun getEmptyNotification(): Notification {
        val resources = application.resources
        val appName = resources.getString(R.string.app_name)
        val message = resources.getString(R.string.exit_message)
        val builder = NotificationCompat.Builder(application, "main")
        builder.setTicker(appName)
        builder.setContentTitle(message)
        builder.setSmallIcon(R.drawable.icon_status)
        builder.setOngoing(true)
        return builder.build()
    }

    override fun createRouteNotification(title: String?, message: String?, actionURL: String?, image: Bitmap?): Notification {
        val pushIntent: Intent
        // A null or empty actionURL opens the startup activity, while any other value opens the
        // parsed URI with ACTION_VIEW.
        pushIntent = if (!actionURL.isNullOrEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(actionURL))
        } else {
            Intent(application, ICoyoteStartupActivity::class.java)
        }
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The "push_intent" extra marks the launch as coming from this notification.
        pushIntent.putExtra("push_intent", true)
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(application, 0, pushIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(application, "main")

        builder.setSmallIcon(R.drawable.icon_status)
        builder.setColor(mMobileThemeViewModel.notifIconBackgroundColor)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setAutoCancel(true)
        builder.setSound(soundUri)
        builder.setContentIntent(pendingIntent)
        // A non-null image becomes both the large icon and the expanded picture, and the large
        // icon is cleared in the expanded view.
        image?.let {
            builder.setLargeIcon(it)
            val style = NotificationCompat.BigPictureStyle()
            style.bigPicture(it)
            style.bigLargeIcon(null as Bitmap?)
            builder.setStyle(style)
        }
        return builder.build()

    }

    /**
     * With vibrate false the builder is left as it is; otherwise setDefaults replaces any earlier
     * defaults with lights only.
     */
    override fun updateNotification(vibrate: Boolean, notificationBuilder: NotificationCompat.Builder) {
        if (vibrate) {
            notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS)
            notificationBuilder.setVibrate(longArrayOf(0))
        }
    }
}
