package com.fenlerix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.webkit.WebView;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;

import app.daynight.DayNightSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * The statistics page: the app opens its statistics web page with the engine's parameters and the day/night
 * state, and the page's "openAccount" call closes it with the account as the action to take.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class WebStatsTest {

    private ServiceController<? extends Service> engine;

    @After
    public void stop() {
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theStatsPageLoadsAndItsAccountCallClosesItWithThatAction() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started
        Intent intent = new Intent(app, ICoyoteWebStatActivity.class);
        ICoyoteWebStatActivity.putStatsUrlExtras(intent); // as the app's activity launcher opens the page
        boolean night = KoinJavaComponent.get(DayNightSource.class).isNight(); // after sunset the app may be in night mode
        ICoyoteWebStatActivity screen = Robolectric.buildActivity(ICoyoteWebStatActivity.class, intent).setup().get();

        ShadowWebView page = shadowOf((WebView) shadowOf(screen).getContentView());
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://webviews.mobile.traffic-app.example/quantifiedself/index.html?"));
        assertTrue(page.getLastLoadedUrl().endsWith("is_night=" + night));
        Object bridge = page.getJavascriptInterface("androidNativeBridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true); // as the web view calls its JavaScript interface
        call.invoke(bridge, "openAccount", "");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(ICoyoteWebStatActivity.Action.DISPLAY_ACCOUNT.ordinal(), shadowOf(screen).getResultIntent().getIntExtra("action", -1));
    }
}
