/*
 * Tests the SOS screen's view model with hand-written collaborators: a location service the test
 * pushes positions through, a reverse geocoder that answers at once and counts calls, and a
 * connectivity proxy fixed online or offline. Three tests drive the model directly and check
 * loading state, address text, the kept position and listener callbacks. The last starts the whole
 * app against loopback account and replication servers, logs in, polls the SOS activity until its
 * rows appear, then clicks the emergency row and checks the dial intent.
 */
package com.fenlerix.android.mobile.viewmodels.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;

import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.sos.SOSActivity;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.ProfileDatabaseSyncTest;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SosViewModelTest {

    /** A location service whose listeners the test drives. */
    private static final class Locations implements LocationService {
        final List<LocationServiceListener> listeners = new ArrayList<>();

        /**
         * With no current position offered here, a position reaches the view model only through
         * emit.
         */
        @Override public Position getPosition() { return null; }
        @Override public void addListener(LocationServiceListener listener) { listeners.add(listener); }
        @Override public void removeListener(LocationServiceListener listener) { listeners.remove(listener); }

        void emit(Position position) {
            // Iterating over a copy lets a listener remove itself during its callback without a
            // ConcurrentModificationException.
            for (LocationServiceListener listener : new ArrayList<>(listeners)) {
                listener.onPositionChanged(position);
            }
        }
    }

    /** A reverse geocoder that answers with the address the test gives, and counts its requests. */
    private static final class Geocoder implements ReverseGeoCodeService {
        Address answer;
        int requests;

        @Override
        public void reverseGeoCode(Position position, ReverseGeoCodeServiceListener listener) {
            requests++;
            // Answers inside the call, so the address is delivered before emit returns; a null
            // answer is passed on as it is.
            listener.onAddressFound(answer);
        }
    }

    private static ConnectivityService connectivity(boolean connected) {
        // A dynamic proxy implements the whole interface: isConnected returns the fixed flag,
        // other boolean methods false, int methods 0, and everything else null.
        return (ConnectivityService) Proxy.newProxyInstance(ConnectivityService.class.getClassLoader(),
                new Class<?>[] {ConnectivityService.class},
                (proxy, method, args) -> method.getName().equals("isConnected") ? connected
                        : method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType() == int.class ? 0 : null);
    }

    /**
     * Keeps the last confirmed text and position and counts retry requests, so tests can check the
     * view model's callbacks.
     */
    private static final class Confirmations implements SosViewModel.SosViewModelListener {
        String text;
        Position position;
        int retries;

        @Override public void onBackPressed() { }
        @Override public void onLocationConfirmed(String text, Position position) { this.text = text; this.position = position; }
        @Override public void onRetryRequested() { retries++; }
    }

    @Test
    public void theSosScreenSharesTheFirstPositionAndItsAddress() {
        Locations locations = new Locations();
        Geocoder geocoder = new Geocoder();
        geocoder.answer = new Address("12 rue de la Paix, Paris", "12 rue de la Paix", "75002 Paris", "id", null);
        Confirmations confirmations = new Confirmations();
        SosViewModel viewModel = new SosViewModel(confirmations, new ObservableArrayList<>(), locations, geocoder, connectivity(true));
        assertTrue(viewModel.isLoading());
        assertFalse(viewModel.hasPosition());

        LatLonPosition here = new LatLonPosition(48.8686, 2.3314);
        // The first position starts one reverse-geocode request, which the geocoder answers at
        // once.
        locations.emit(here);
        // A later position changes nothing: the screen keeps the one it asked the address of.
        locations.emit(new LatLonPosition(45.0, 5.0));

        assertFalse(viewModel.isLoading());
        assertTrue(viewModel.isAddressAvailable());
        assertEquals("12 rue de la Paix, Paris", viewModel.getAddressText());
        assertEquals(48.8686, viewModel.getLatitude(), 1e-9);
        // One request in total shows the second position was never geocoded.
        assertEquals(1, geocoder.requests);

        viewModel.confirmLocation();
        assertEquals("12 rue de la Paix, Paris", confirmations.text);
        // assertSame requires the very object emitted first, not an equal copy.
        assertSame(here, confirmations.position);
    }

    @Test
    public void withoutAnAddressTheScreenShowsDashesAndStillEndsLoading() {
        Locations locations = new Locations();
        Geocoder geocoder = new Geocoder();
        SosViewModel viewModel = new SosViewModel(new Confirmations(), new ObservableArrayList<>(), locations, geocoder, connectivity(true));

        // The geocoder's answer was never set, so it reports a null address; the model must still
        // leave loading and show dashes.
        locations.emit(new LatLonPosition(48.0, 2.0));

        assertFalse(viewModel.isLoading());
        assertFalse(viewModel.isAddressAvailable());
        assertEquals("--", viewModel.getAddressText());
    }

    @Test
    public void offlineTheAddressIsNotAskedAndCancelAsksForARetry() {
        Locations locations = new Locations();
        Geocoder geocoder = new Geocoder();
        Confirmations confirmations = new Confirmations();
        SosViewModel viewModel = new SosViewModel(confirmations, new ObservableArrayList<>(), locations, geocoder, connectivity(false));

        locations.emit(new LatLonPosition(48.0, 2.0));

        // Offline, the position is kept but no address is asked for, so the screen stays loading.
        assertEquals(0, geocoder.requests);
        assertTrue(viewModel.isLoading());
        assertTrue(viewModel.hasPosition());
        // Cancel while loading reaches the listener as exactly one retry request.
        viewModel.onCancelClicked();
        assertEquals(1, confirmations.retries);
    }

    /** In the started app: the SOS screen waits for the signed-in account's unlock profile, then dials. */
    @Test
    @Config(application = MobileApplication.class)
    public void theSosScreenShowsItsRowsOnceTheAccountSyncedAndTheEmergencyRowDials() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        // Declared outside the try so the finally block can destroy it; it stays null if the test
        // fails before the engine starts.
        ServiceController<? extends Service> engine = null;
        // Try-with-resources closes both loopback servers even when an assertion fails.
        try (LoopbackAccountServer accounts = LoopbackAccountServer.start(); LoopbackReplicationServer replication = LoopbackReplicationServer.start()) {
            ProfileDatabaseSyncTest.forgetDatabases(); // a user database an earlier test's app left would keep its server
            // The account server learns the credentials used for login below; the next call sets
            // it to hand out database passwords.
            accounts.register("driver@example.org", "s3cret");
            accounts.handOutDatabasePasswords();
            replication.put("user_profile", "unlocks_1", Map.of("unlock", Map.of("_subscription_info", 0, // a free account's
                    "_subscription_display", Map.of("association_status", false, "button", 0, "date", 0, "renewable", false))));
            // Both system properties point the app at the loopback servers; they are set before
            // the engine starts and cleared in finally so no later test sees them.
            System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
            System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
            engine = StartedEngine.start(app);
            View emergency = null;
            // The activity is set up before login, so its rows must arrive as a later update
            // rather than on the first draw.
            SOSActivity sos = Robolectric.buildActivity(SOSActivity.class).setup().get();
            // The login callback is ignored; success is seen only through the rows appearing.
            new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class)).loginWithAccount("driver@example.org", "s3cret",
                    (status, error, data) -> { });
            for (int i = 0; i < 400 && emergency == null; i++) { // the rows come with the unlock profile
                // Each round advances the paused main looper by 50 ms of virtual time and sleeps
                // 50 ms of real time for work on other threads, so 400 rounds wait at most about
                // 20 seconds of each.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                emergency = withText(sos.getWindow().getDecorView(), "Emergencies");
            }
            assertNotNull("the rows are shown", emergency);
            assertNotNull(withText(sos.getWindow().getDecorView(), "Police"));
            ((View) emergency.getParent()).performClick();

            Intent dial = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(Uri.parse("tel:112"), dial.getData()); // the engine's emergency number
        } finally {
            System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
            System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
            if (engine != null) {
                engine.destroy(); // else its traffic timer ticks on into the next test's app
            }
            // Stopping Koin and clearing the default exception handler keep this app's global
            // state from reaching the next test.
            GlobalContext.INSTANCE.stop();
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    /**
     * Searches depth-first, parent before children, and returns the first shown TextView whose
     * text equals the given string, or null. contentEquals compares any CharSequence, styled text
     * included, by content; isShown also needs every ancestor visible. The loop condition
     * re-checks instanceof, so a leaf view ends its branch at once.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
