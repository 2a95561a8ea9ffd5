/*
 * Builds navigation notifications through the shared notification configurator. Each method first
 * asks the configurator for a builder tied to the application and channel, lets it apply the
 * visibility setting, then sets the priority and the large icon. createNotificationBuilder takes
 * the icon bitmap from the caller and returns the builder unbuilt. createNotification draws the
 * icon from the current maneuver, builds the notification and marks it so a clear-all does not
 * remove it.
 */
package com.fenlerix.navigation.services.notification;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.controller.NotificationConfiguratorService;
import com.fenlerix.coyote.maps.services.navigation.Maneuver;
import com.fenlerix.coyote.maps.services.notification.NavigationNotificationDisplayInstructionGenerator;

public class DefaultNavigationNotificationGenerator implements NavigationNotificationGenerator {

    private NotificationConfiguratorService notificationConfigurator;
    private CoyoteApplication coyoteApplication;
    private NavigationNotificationDisplayInstructionGenerator displayInstructionGenerator;

    public DefaultNavigationNotificationGenerator(NotificationConfiguratorService notificationConfigurator,
                                                  CoyoteApplication coyoteApplication,
                                                  NavigationNotificationDisplayInstructionGenerator displayInstructionGenerator) {
        this.notificationConfigurator = notificationConfigurator;
        this.coyoteApplication = coyoteApplication;
        this.displayInstructionGenerator = displayInstructionGenerator;
    }

    @Override
    public NotificationCompat.Builder createNotificationBuilder(String tickerText, String title, boolean ongoing, boolean visibilityPublic, Bitmap largeImage, String channelId) {
        // The builder has to exist before configureBuilder runs, because configureBuilder works on
        // a builder it is given. tickerText, title, ongoing and channelId are used only in this
        // first call.
        NotificationCompat.Builder builder = notificationConfigurator.createBuilder(coyoteApplication, tickerText, title, ongoing, channelId);
        notificationConfigurator.configureBuilder(visibilityPublic, builder);
        builder.setPriority(10);
        // The caller's bitmap is set as it is. The caller must still call build(), and unlike
        // createNotification no FLAG_NO_CLEAR is added here.
        builder.setLargeIcon(largeImage);
        return builder;
    }

    @Override
    public Notification createNotification(String tickerText, String title, Maneuver currentManeuver, boolean ongoing, boolean visibilityPublic, String channelId) {
        NotificationCompat.Builder builder = notificationConfigurator.createBuilder(coyoteApplication, tickerText, title, ongoing, channelId);
        // The maneuver becomes a bitmap through the display instruction generator; this is the
        // only place the maneuver is used.
        Bitmap instruction = displayInstructionGenerator.generateInstructionBitmap(currentManeuver);
        notificationConfigurator.configureBuilder(visibilityPublic, builder);
        builder.setPriority(10);
        builder.setLargeIcon(instruction);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR is OR-ed into the built notification's flags, so flags the builder already
        // set are kept, and the user's clear-all action no longer removes the notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

}
