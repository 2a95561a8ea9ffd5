package favorites2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Service;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.position.PositionHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Job 13, favourites: a home address saved as the favourite editor saves a new one (through the favourites manager
 * that the app's Koin module binds, into the engine's destination store) becomes the home favourite, and the
 * manager's listeners hear of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class FavoritesTest {

    private ServiceController<? extends Service> engine;

    @After
    public void stop() {
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void aSavedHomeAddressIsTheHomeFavourite() {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started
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
    }
}
