/*
 * Builds a new guidance notification on each call: the app's NotificationUpdater creates the
 * builder and then updates it, the instruction generator draws the current manoeuvre as a bitmap,
 * and the builder gets top priority and that bitmap before it is built. Between calls it keeps
 * nothing beyond the three collaborators given to the constructor.
 */
package notificationbridge;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationUpdater;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.maps.services.navigation.Maneuver;
import com.fenlerix.coyote.maps.services.notification.NavigationNotificationDisplayInstructionGenerator;

/**
 * The guidance notification from the app's notification builder, with the manoeuvre drawn as its
 * large icon; the user's clear-all does not remove it.
 */
public final class NotificationBridge implements NotificationBridgeApi {

    private final NotificationUpdater notificationUpdater;
    private final CoyoteApplication application;
    private final NavigationNotificationDisplayInstructionGenerator instructionGenerator;

    public NotificationBridge(NotificationUpdater notificationUpdater, CoyoteApplication application,
                              NavigationNotificationDisplayInstructionGenerator instructionGenerator) {
        this.notificationUpdater = notificationUpdater;
        this.application = application;
        this.instructionGenerator = instructionGenerator;
    }

    @Override
    public Notification createNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing, String channelId) {
        NotificationCompat.Builder builder = notificationUpdater.buildNotification(application, title, tickerText, ongoing, channelId);
        Bitmap instruction = instructionGenerator.generateInstructionBitmap(currentManeuver);
        // The updater runs before the priority and large icon are set, so those two values
        // override anything it sets for them.
        notificationUpdater.updateNotification(ongoing, builder);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setLargeIcon(instruction);
        Notification notification = builder.build();
        // The flag is OR-ed in after build, so flags the builder has already set are kept.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
