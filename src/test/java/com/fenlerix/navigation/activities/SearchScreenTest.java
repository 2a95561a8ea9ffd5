package com.fenlerix.navigation.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.databinding.SwipeCardBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Search: in the started app the search screen asks for the contacts permission (the distance check is off);
 * typed coordinates show their result row at once (the map SDK stand-in reads them as the app sends them, with decimal
 * commas), a second search its own row; picking that result opens the route detail screen on it, whose route the map
 * stand-in calculates and whose start button starts guidance to it; in the next search an emptied field shows the
 * history, with that destination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class SearchScreenTest {

    private StartedApp started;

    @After
    public void stop() {
        started.stop();
    }

    @Test
    public void typedSearchesShowTheirRowsAndAPickedResultStartsGuidance() throws Exception {
        started = new StartedApp();
        ActivityController<SearchActivity> search = started.open(SearchActivity.class, null);

        assertEquals(Lifecycle.State.RESUMED, search.get().getLifecycle().getCurrentState());
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(search.get()).getLastRequestedPermission().requestedPermissions);

        onlyRow(started.search(search.get(), "48.8566, 2.3522", "48.856600, 2.352200"), "48.856600, 2.352200");
        onlyRow(started.search(search.get(), "45.764 4.8357", "45.764000, 4.835700"), "45.764000, 4.835700")
                .actionsRow.performClick(); // picks the result
        started.idle(500);
        ActivityController<RouteDetailActivity> detail = started.openNext(RouteDetailActivity.class);
        started.idle(1000);

        View page = detail.get().getWindow().getDecorView();
        assertTrue(StartedApp.texts(page).toString(), StartedApp.texts(page).contains("45.764000, 4.835700"));
        View start = StartedApp.withText(page, detail.get().getString(R.string.route_start_guidance));
        while (!start.hasOnClickListeners()) {
            start = (View) start.getParent();
        }
        start.performClick(); // shown once the map stand-in has calculated the route
        started.idle(500);
        assertEquals(NavigationManager.NavigationMode.NAVIGATION, NavigationManager.getInstance().getNavigationMode());
        assertEquals(45.764, KoinJavaComponent.get(NavigationService.class).getDestination().getPosition().getLatitude(), 1e-6);

        ActivityController<SearchActivity> again = started.open(SearchActivity.class, null); // the next search
        onlyRow(started.search(again.get(), "48.8566, 2.3522", "48.856600, 2.352200"), "48.856600, 2.352200");
        List<String> history = StartedApp.texts(onlyRow(started.search(again.get(), "", "45,764 4,8357"), "45,764 4,8357").getRoot());
        assertFalse(history.toString(), history.contains("48.856600, 2.352200")); // the destination just driven to
    }

    private static SwipeCardBinding onlyRow(List<SwipeCardBinding> rows, String shown) {
        assertEquals(1, rows.size());
        List<String> texts = StartedApp.texts(rows.get(0).getRoot());
        assertTrue(texts.toString(), texts.contains(shown));
        return rows.get(0);
    }
}
