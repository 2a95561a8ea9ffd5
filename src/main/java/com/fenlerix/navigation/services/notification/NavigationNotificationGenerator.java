/*
 * Contract for producing navigation notifications on a given channel: one method returns a
 * configured but unbuilt builder with a large image from the caller, the other a finished
 * notification whose image comes from a maneuver.
 */
package com.fenlerix.navigation.services.notification;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;

public interface NavigationNotificationGenerator {

    NotificationCompat.Builder createNotificationBuilder(String tickerText, String title, boolean ongoing, boolean visibilityPublic, Bitmap largeImage, String channelId);

    Notification createNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing, boolean visibilityPublic, String channelId);
}
