package com.fenlerix.navigation.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.databinding.SwipeCardBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.MobileApplication;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 11, search: in the started app the search screen asks for the contacts permission (the distance check is off);
 * typed coordinates show their result row at once (the map SDK stand-in reads them as the app sends them, with decimal
 * commas), a second search its own row, and an empty search the history, where a result saved from its row stands;
 * picking a result opens the route detail screen on it, with its start button.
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
    public void typedSearchesShowTheirRowsAndAPickedResultOpensTheRouteDetail() throws Exception {
        started = new StartedApp();
        SearchActivity screen = started.open(SearchActivity.class, null).get();

        assertEquals(Lifecycle.State.RESUMED, screen.getLifecycle().getCurrentState());
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        onlyRow(started.search(screen, "48.8566, 2.3522", "48.856600, 2.352200"), "48.856600, 2.352200")
                .contentContainer.performClick(); // the row's "add to favourites"
        onlyRow(started.search(screen, "45.764 4.8357", "45.764000, 4.835700"), "45.764000, 4.835700");
        onlyRow(started.search(screen, "", "48,8566, 2,3522"), "48,8566, 2,3522"); // the history: the favourite saved above

        onlyRow(started.search(screen, "48.8566, 2.3522", "48.856600, 2.352200"), "48.856600, 2.352200")
                .actionsRow.performClick(); // picks the result
        started.idle(500);
        View detail = started.openNext(RouteDetailActivity.class).get().getWindow().getDecorView();
        started.idle(1000);

        List<String> shown = StartedApp.texts(detail);
        assertTrue(shown.toString(), shown.contains("48.856600, 2.352200"));
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.route_start_guidance)));
    }

    private static SwipeCardBinding onlyRow(List<SwipeCardBinding> rows, String shown) {
        assertEquals(1, rows.size());
        List<String> texts = StartedApp.texts(rows.get(0).getRoot());
        assertTrue(texts.toString(), texts.contains(shown));
        return rows.get(0);
    }
}
