package favorites2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AlertPanelBinding7;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.navigation.activities.EditFavoriteActivity;
import com.fenlerix.navigation.activities.FavoritesActivity;
import com.fenlerix.navigation.activities.SearchActivity;
import com.fenlerix.navigation.activities.StartedApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Favourites, in the started app: a home address saved as the favourite editor saves a new one (through the
 * favourites manager that the app's Koin module binds, into the engine's destination store) becomes the home
 * favourite, the manager's listeners hear of it and the favourites screen lists it; from that screen's "add" row the
 * favourite editor opens, takes a name typed into its field and a place found through the search screen, and saves
 * them: the favourites screen, back in front, lists the new favourite. A tap on the editor's name field shows the
 * keyboard for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class FavoritesTest {

    private StartedApp started;

    @After
    public void stop() {
        started.stop();
    }

    @Test
    public void savedFavouritesAreListedAndTheEditorSavesANewOne() throws Exception {
        started = new StartedApp();
        com.fenlerix.coyote.model.favorites.FavoritesManager favorites =
                KoinJavaComponent.get(com.fenlerix.coyote.model.favorites.FavoritesManager.class);
        List<String> heard = new ArrayList<>();
        favorites.addListener(new com.fenlerix.coyote.model.favorites.FavoritesManager.FavoritesListener() {
            public void onFavoritesReset() { }
            public void onFavoriteAdded(Favorite favorite) { heard.add("added " + favorite.getName()); }
            public void onFavoriteListUpdated() { }
            public void onFavoriteTypeChanged(Favorite.FavoriteType type) { heard.add("type " + type); }
            public void onFavoriteRemoved(Favorite favorite) { }
        });

        DefaultDestination home = new DefaultDestination(new Address("Home", "10 Downing Street", "London", null,
                AddressPoiType.NONE), PositionHelper.createPosition(51.5034, -0.1276));
        String id = favorites.createUniqueId(home, "Home", Favorite.FavoriteType.HOME);

        assertNotNull(id);
        Favorite saved = favorites.getFavoriteByType(Favorite.FavoriteType.HOME);
        assertEquals(id, saved.getUniqueId());
        assertEquals("10 Downing Street", saved.getDestination().getAddress().getLine1());
        assertEquals(List.of("type HOME", "added Home"), heard);

        ActivityController<FavoritesActivity> list = started.open(FavoritesActivity.class, null);
        List<String> rows = rows(list.get());
        assertTrue(rows.toString(), rows.contains("Home") && rows.toString().contains("10 Downing Street"));

        find(list.get(), RecyclerView.class).getChildAt(0).performClick(); // the "add" row
        started.idle(300);
        list.pause(); // the editor comes in front
        ActivityController<EditFavoriteActivity> editor = started.openNext(EditFavoriteActivity.class);
        fields(editor.get()).inputField.setText("Office");
        StartedApp.find(fields(editor.get()).getRoot(), LinearLayout.class, true).performClick(); // the place row opens the search
        started.idle(300);
        ActivityController<SearchActivity> search = started.openNext(SearchActivity.class);
        started.search(search.get(), "43.2965 5.3698", "43.296500, 5.369800").get(0).actionsRow.performClick(); // picks the place
        started.idle(300);
        assertTrue(search.get().isFinishing());
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(editor.get()).getNextStartedActivityForResult();
        } while (request.intent.getComponent() == null // the permission requests
                || !SearchActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        shadowOf(editor.get()).receiveResult(request.intent, shadowOf(search.get()).getResultCode(), shadowOf(search.get()).getResultIntent());
        started.idle(300);

        View validate = StartedApp.withText(fields(editor.get()).statusBadge.getRoot(), editor.get().getString(R.string.route_option_validate));
        assertTrue(validate.isEnabled());
        validate.performClick();
        started.idle(500);
        assertEquals(Activity.RESULT_OK, shadowOf(editor.get()).getResultCode());
        Favorite office = favorites.getFavorite(shadowOf(editor.get()).getResultIntent().getStringExtra("favoriteId"));
        assertEquals("Office", office.getName());
        assertEquals(43.2965, office.getDestination().getPosition().getLatitude(), 1e-6);

        list.resume(); // back in front
        started.idle(300);
        rows = rows(list.get());
        assertTrue(rows.toString(), rows.contains("Office"));
    }

    @Test
    public void aTapOnTheEditorsNameFieldShowsTheKeyboardForIt() throws Exception {
        started = new StartedApp();
        ActivityController<EditFavoriteActivity> editor = started.open(EditFavoriteActivity.class, null);
        InputMethodManager keyboard = editor.get().getSystemService(InputMethodManager.class);
        EditText name = fields(editor.get()).inputField;
        keyboard.hideSoftInputFromWindow(name.getWindowToken(), 0);

        name.performClick(); // the name field, not the place row

        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /** The texts of the favourites screen's list, laid out as on a phone's screen and drawn (its rows bound). */
    private List<String> rows(FavoritesActivity screen) throws InterruptedException {
        RecyclerView recycler = find(screen, RecyclerView.class);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        started.idle(100);
        return StartedApp.texts(recycler);
    }

    private static AlertPanelBinding7 fields(EditFavoriteActivity editor) {
        return DataBindingUtil.getBinding(((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <T extends View> T find(Activity screen, Class<T> type) {
        return StartedApp.find(screen.getWindow().getDecorView(), type);
    }
}
