/*
 * Checks how the app handles a view intent carrying a geo URI. One test builds the link screen
 * under Robolectric with a query URI and expects it to finish after starting the startup screen.
 * The other passes a coordinate URI straight to the URI parser and reads back the request type and
 * address.
 */
package com.fenlerix.android.mobile.activity.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.service.externalnavigation.RequestType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prilenix.ExternalNavigationRequest;
import app.prilenix.ExternalUriParser;

/**
 * An address sent by another app: before the app has started, the link screen hands the request to the
 * app's dispatcher, opens the startup screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class AddressLinkTest {

    @After
    public void stop() {
        // Stops the Koin context the application started, so the next test's application can start
        // a fresh one.
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void aLinkBeforeTheStartOpensTheStartupScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the intent explicit, so it reaches AddressActivity directly.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=10+Downing+Street")).setClass(app, AddressActivity.class);
        // Only create() runs, so the hand-off and the finish must already happen during onCreate.
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, link).create().get();

        assertTrue(screen.isFinishing());
        // getNextStartedActivity takes the first intent the shadow recorded, so this checks the
        // first screen the link screen started.
        assertEquals(ICoyoteStartupActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGeoLinkWithAZoomIsReadAsCoordinates() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.85,2.35?z=11"));
        // The cast narrows the parser's declared return type to the request it builds for geo
        // URIs.
        ExternalNavigationRequest request = (ExternalNavigationRequest) new ExternalUriParser().getServiceForIntent(link);

        assertEquals(RequestType.LATLON, request.getRequestType());
        // The address is the coordinate part of the URI, latitude then longitude, without the
        // ?z=11 query.
        assertEquals("48.85,2.35", request.getAddress());
    }
}
