package com.fenlerix.navigation.activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.SwipeCardBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.app.MobileAppConfigurationDelegate;
import com.fenlerix.navigation.views.search.SearchBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The started app as a user reaches the search and favourites screens: the launcher's startup
 * sequence (map engine included) run to its end, the engine's service started, a few GPS fixes given through
 * Android's location manager; the screens opened with the app's intents, as Android would.
 */
public final class StartedApp {

    public final MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final ServiceController<? extends Service> engine;

    public StartedApp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION); // the onboarding's GPS step
        open(ICoyoteStartupActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (long end = System.currentTimeMillis() + 20_000; !app.getStartupSequenceController().isFinished()
                && System.currentTimeMillis() < end; ) {
            idle(50);
        }
        engine = StartedEngine.start(app);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 7; i++) { // a fix a second; the day/night choice (which recreates open screens) settles on them
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(48.85);
            fix.setLongitude(2.29);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            idle(1000);
        }
        ((MobileAppConfigurationDelegate) app.getModuleFactory()).initTopBarStateViewModel(); // the main screen, which opens these screens, made it
    }

    /** Opens a screen as Android does for the intent that the app started (the app's own intent). */
    public <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle(300);
        return controller;
    }

    /** The next screen the app started, opened. */
    public <T extends Activity> ActivityController<T> openNext(Class<T> screen) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the app started " + next + ", not " + screen.getSimpleName());
        }
        return open(screen, next);
    }

    /** Runs the main looper for this long, as the device's clock (the app's background tasks post back to it). */
    public void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Types into the search screen's field, as the keyboard does, and gives the search up to 10 s (its delayed start
     * and answer run on the app's background tasks) to show a row with this text; returns the rows then shown.
     */
    public List<SwipeCardBinding> search(SearchActivity screen, String text, String shown) throws InterruptedException {
        ((SearchBar) screen.findViewById(R.id.search_bar)).getSearchView().getEditText().setText(text);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            idle(100);
            for (SwipeCardBinding row : rows(screen)) {
                if (texts(row.getRoot()).contains(shown)) {
                    return rows(screen);
                }
            }
        }
        return rows(screen);
    }

    /** The search screen's result rows, below its history header, as its list makes them. */
    public static List<SwipeCardBinding> rows(SearchActivity screen) {
        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        List<SwipeCardBinding> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            rows.add(DataBindingUtil.getBinding(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = withText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, false);
    }

    /** The first view of this type, with a click listener if asked. */
    public static <T extends View> T find(View view, Class<T> type, boolean clickable) {
        T found = type.isInstance(view) && (!clickable || view.hasOnClickListeners()) ? type.cast(view) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type, clickable);
        }
        return found;
    }

    /** Closes the screens (a live one would be recreated in a later test's app) and the engine, ends the app. */
    public void stop() {
        try {
            for (int i = screens.size() - 1; i >= 0; i--) {
                ActivityController<?> screen = screens.get(i);
                Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    screen.pause();
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    screen.stop();
                }
                if (state.isAtLeast(Lifecycle.State.CREATED)) {
                    screen.destroy();
                }
            }
            engine.destroy(); // else its traffic timer ticks on into the next test's app
        } finally {
            com.fenlerix.library.ShadowDestinationManagerAPIImpl.reset(); // the engine's favourites, which a later test's new app would find
            GlobalContext.INSTANCE.stop();
            Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
        }
    }
}
