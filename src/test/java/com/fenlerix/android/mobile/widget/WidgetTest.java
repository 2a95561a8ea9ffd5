package com.fenlerix.android.mobile.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.MobileApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget: placed on the home screen, its icon opens the app and its home and work buttons
 * open the app's route link for that favourite type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class WidgetTest {

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theWidgetOpensTheAppAndTheRouteToHomeOrWork() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(CoyoteWidgetProvider.class, R.layout.appwidget));

        widget.findViewById(R.id.widget_open_icoyote).performClick();
        assertEquals(((MobileApplication) app).getMainActivityClass().getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.favorite_home_button).performClick();
        assertEquals("coyote://route?type=2", shadowOf(app).getNextStartedActivity().getDataString());
        widget.findViewById(R.id.favorite_work_button).performClick();
        assertEquals("coyote://route?type=1", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
