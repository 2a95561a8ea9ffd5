/*
 * Runs the app's Firebase messaging service under Robolectric with MobileApplication as the
 * application and turns off the "mystats" push setting through the settings repository that Koin
 * provides. It then feeds the service two data messages. Only the second, which has no category
 * and carries a uri, should produce a notification. The test reads its title, text and
 * content-intent data back from the shadow notification manager. The @After step stops Koin's
 * global context and clears the default uncaught-exception handler so neither carries over to
 * later tests in the same JVM.
 */
package com.fenlerix.android.mobile.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push: a data message with a title and a body, received by the app's messaging service, is shown as a
 * notification that opens the message's link; a "mystats" push is dropped while the user turned those off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class PushMessageTest {

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void aPushIsShownAndOpensItsLinkUnlessItsCategoryIsTurnedOff() {
        // create() runs the service's onCreate, as Android does before it delivers any message.
        CoyoteFirebaseMessagingService service = Robolectric.buildService(CoyoteFirebaseMessagingService.class).create().get();
        // The setting is turned off after the service is created and before the first message, so
        // the drop has to come from a check made when a message arrives, not from state read at
        // creation.
        KoinJavaComponent.get(SettingsRepositories.class).getNotificationSettingsRepository().getSettings().getEnableMyStatsPush().set(false);
        // This message carries category "mystats" and no uri; if it were shown, the count below
        // would be two.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Your week").addData("body", "120 km")
                .addData("category", "mystats").build());
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Road works").addData("body", "A6 closed")
                .addData("uri", "https://news.example/a6").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one: the mystats message is dropped and the road-works message is shown.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Road works", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A6 closed", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent; its shadow gives back the Intent it wraps, whose
        // data must be the message's uri.
        assertEquals("https://news.example/a6", shadowOf(shown.contentIntent).getSavedIntent().getDataString());
    }
}
