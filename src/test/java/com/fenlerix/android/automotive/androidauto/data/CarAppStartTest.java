package com.fenlerix.android.automotive.androidauto.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;

import androidx.car.app.CarAppService;
import androidx.car.app.CarContext;
import androidx.car.app.FailureResponse;
import androidx.car.app.HandshakeInfo;
import androidx.car.app.IAppHost;
import androidx.car.app.ICarApp;
import androidx.car.app.ICarHost;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.ISurfaceCallback;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;
import androidx.car.app.versioning.CarAppApiLevels;

import app.destinationsearch.SearchTextStore;

import com.fenlerix.android.automotive.androidauto.data.external.AndroidAutoScreenManagerHelper;
import com.fenlerix.android.automotive.androidauto.ui.search.FavoriteScreen;
import com.fenlerix.android.automotive.androidauto.ui.search.SearchScreen;
import com.fenlerix.android.automotive.androidauto.ui.startup.StartupScreen;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.SignedInUser;
import com.fenlerix.coyote.services.destination.DestinationHolder;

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
 * Android Auto's start, with the test as the car host: the host binds the manifest's car app service, completes the
 * handshake and creates the app, as the car-app library's binder does; the service creates its session and the
 * session its first screen (the startup screen, or navigation once the start is done). The host starts it with a
 * NAVIGATE intent to an address, for a signed-in user of an unpaid account: the licence gate keeps the start on the
 * startup screen; the next NAVIGATE intent opens the search screen on the address, and its favourites action the
 * favourites screen, each giving its template to the host; the external protocol's search opens the search screen on
 * its query.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class CarAppStartTest {

    private final IOnDoneCallback done = new IOnDoneCallback.Stub() {
        @Override public void onSuccess(Bundleable response) { }
        @Override public void onFailure(Bundleable failure) {
            try {
                throw new AssertionError("the car app refused the host's call: " + ((FailureResponse) failure.get()).getStackTrace());
            } catch (BundlerException e) {
                throw new AssertionError(e);
            }
        }
    };

    /** The host's app-side services: the screen updates it is told about go nowhere. */
    private final IAppHost appHost = new IAppHost.Stub() {
        @Override public void invalidate() { }
        @Override public void showToast(CharSequence text, int duration) { }
        @Override public void setSurfaceCallback(ISurfaceCallback callback) { }
        @Override public void sendLocation(Location location) { }
        @Override public void showAlert(Bundleable alert) { }
        @Override public void dismissAlert(int alertId) { }
        @Override public Bundleable openMicrophone(Bundleable request) { return null; }
    };

    private final ICarHost carHost = new ICarHost.Stub() {
        @Override public void startCarApp(Intent intent) { }
        @Override public IBinder getHost(String type) { return CarContext.APP_SERVICE.equals(type) ? appHost.asBinder() : null; }
        @Override public void finish() { }
    };

    private SignedInUser user;

    @After
    public void stopKoin() {
        if (user != null) {
            user.close();
        }
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void navigateIntentOpensSearchAndFavouritesForASignedInUser() throws Exception {
        user = new SignedInUser((MobileApplication) RuntimeEnvironment.getApplication());
        Intent navigate = new Intent(CarContext.ACTION_NAVIGATE, Uri.parse("geo:0,0?q=Gare+de+Lyon"));
        CoyoteCarAppService service = Robolectric.setupService(CoyoteCarAppService.class);
        service.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE; // a debug build accepts any host
        ICarApp carApp = ICarApp.Stub.asInterface(service.onBind(new Intent(CarAppService.SERVICE_INTERFACE)));

        carApp.onHandshakeCompleted(Bundleable.create(new HandshakeInfo("com.example.carhost", CarAppApiLevels.getLatest())), done);
        Configuration carDisplay = new Configuration(); // the car screen the host reports
        carDisplay.screenWidthDp = 800;
        carDisplay.screenHeightDp = 480;
        carDisplay.densityDpi = 160;
        carApp.onAppCreate(carHost, navigate, carDisplay, done);
        carApp.onAppStart(done);
        carApp.onAppResume(done);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(service.getCurrentSession() instanceof CoyoteCarAppSession);
        ScreenManager screens = service.getCurrentSession().getCarContext().getCarService(ScreenManager.class);
        assertTrue(screens.getTop().getClass().getName(), screens.getTop() instanceof StartupScreen);

        carApp.onNewIntent(navigate, done);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screens.getTop().getClass().getName(), screens.getTop() instanceof SearchScreen);
        SearchTemplate search = (SearchTemplate) screens.getTop().onGetTemplate(); // what the host gets of the top screen
        assertEquals("Gare de Lyon", search.getInitialSearchText());

        search.getActionStrip().getActions().get(0).getOnClickDelegate().sendClick(new OnDoneCallback() { });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screens.getTop().getClass().getName(), screens.getTop() instanceof FavoriteScreen);
        ListTemplate favourites = (ListTemplate) screens.getTop().onGetTemplate();

        favourites.getActionStrip().getActions().get(0).getOnClickDelegate().sendClick(new OnDoneCallback() { }); // close
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screens.getTop() instanceof SearchScreen);
        service.getCurrentSession().getCarContext().getOnBackPressedDispatcher().onBackPressed(); // back now reaches the search
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screens.getTop().getClass().getName(), screens.getTop() instanceof SearchScreen);

        new AndroidAutoScreenManagerHelper(KoinJavaComponent.get(DestinationHolder.class), KoinJavaComponent.get(SearchTextStore.class))
                .showSearch(service.getCurrentSession().getCarContext(), "Gare du Nord"); // the external protocol's search
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gare du Nord", ((SearchTemplate) screens.getTop().onGetTemplate()).getInitialSearchText());
    }
}
