/*
 * Manages the notification channels and posts notifications built by an injected
 * NotificationProvider under three ids fixed at construction. When
 * SdkVersionChecker.isOreoOrLater() is true, start must run first: it creates the channels and
 * sets started, and until then notify and setProgress silently do nothing. Each posting method
 * picks a provider builder and an id (default, image or ongoing), so a new post replaces whatever
 * was already shown under that id.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.app.SdkVersionChecker
import com.fenlerix.coyote.pages.PageId

/**
 * Channel ids: setText recognizes only these three, and start creates all of them.
 */
private const val MAIN_CHANNEL = "main"
private const val ALERT_CHANNEL = "alert"
private const val NAVIGATION_CHANNEL = "navigation"

class NotificationHelper(
    application: CoyoteApplication,
    private val notificationGenerator: NotificationProvider,
    private val defaultId: Int,
    private val imageNotificationId: Int,
    private val ongoingId: Int
) :
    ForegroundNotificationService,
    NotificationManagerWrapper {


    /**
     * May be null; every use goes through ?., so all operations become no-ops without a manager.
     */
    private val notificationManager: NotificationManager? =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    private var started = false

    override fun clear() {

    }

    override fun cancel() {
        notificationManager?.cancelAll()
    }

    @SuppressLint("NewApi")
    override fun setText(channelId: String) {
        if (SdkVersionChecker.isOreoOrLater()) {
            // An existing channel is left untouched, so changing a name or importance below has no
            // effect where the channel already exists.
            if (notificationManager?.getNotificationChannel(channelId) == null) {
                val channel: NotificationChannel? = when (channelId) {
                    MAIN_CHANNEL -> createChannel(
                        channelId,
                        "Trailmate",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    ALERT_CHANNEL -> createChannel(
                        channelId,
                        "Alerting",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    NAVIGATION_CHANNEL -> createChannel(
                        channelId,
                        "Navigation",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    else -> null
                }
                if (channel != null) {
                    notificationManager?.createNotificationChannel(channel)
                }
            }
        }
    }


    override fun dismiss() {
    }

    override fun setProgress(i: Int) {
        // Uses the same gate as notify: blocked only on Oreo or later before start has run, and
        // always allowed on older versions.
        if (!(SdkVersionChecker.isOreoOrLater() && !started))
            notificationManager?.cancel(i)
    }

    override fun notify(notification: Notification, id: Int) {
        notificationManager?.let {
            if (!(SdkVersionChecker.isOreoOrLater() && !started)) {
                // An id of -1 selects defaultId; e.g. with defaultId 1, notify(n, -1) posts under
                // id 1 and replaces what was shown there.
                it.notify(if (id == -1) defaultId else id, notification)
            }
        }
    }


    override fun update(
        title: String?,
        message: String?,
        extra: String?,
        icon: Bitmap?
    ) {
        notify(notificationGenerator.createRouteNotification(title, message, extra, icon), imageNotificationId)
    }

    override fun hide() {
        // Posts the idle notification under defaultId and discards the returned object.
        getNotification()
    }

    override fun show(
        title: String,
        message: String,
        offlineMapsClass: Class<*>,
        pageId: PageId
    ) {
        notify(
            notificationGenerator.createPageNotification(title, message, offlineMapsClass, pageId),
            defaultId
        )
    }

    override fun getNotification(): Notification {
        val notification = notificationGenerator.getIdleNotification()
        notify(notification, defaultId)
        return notification
    }

    override fun stop() {
        notify(notificationGenerator.getEmptyNotification(), ongoingId)
    }

    @SuppressLint("NewApi")
    override fun start() {
        // The started guard means the channels are created once; later calls change nothing.
        if (SdkVersionChecker.isOreoOrLater() && !started) {
            setText(MAIN_CHANNEL)
            setText(NAVIGATION_CHANNEL)
            setText(ALERT_CHANNEL)
            started = true
        }
    }

    @SuppressLint("NewApi")
    override fun setTitle(channelId: String) {
        if (SdkVersionChecker.isOreoOrLater()) {
            // Deletion goes ahead when every active notification on this channel is clearable,
            // which includes the case of none at all; e.g. one ongoing, non-clearable notification
            // on the channel keeps it.
            if (notificationManager
                    ?.activeNotifications
                    ?.all {
                        if (it.notification.channelId.equals(channelId)) {
                            it.isClearable && true
                        } else true
                    } != false
            ) {
                notificationManager
                    ?.deleteNotificationChannel(channelId)
            }
        }
    }

    @SuppressLint("NewApi")
    private fun createChannel(id: String, name: String, importance: Int): NotificationChannel {
        val channel = NotificationChannel(id, name, importance)
        // Public lock-screen visibility and a null sound make every created channel show full
        // content on the lock screen and play no sound.
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.setSound(null, null)
        return channel
    }


}
