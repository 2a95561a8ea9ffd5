/*
 * Checks that the turn-off-wifi screen's view model hears about a connectivity change while the
 * screen is resumed. The test reads the activity's presenter field by reflection and registers a
 * callback that records property ids. It then starts the network monitor from Koin, makes the
 * shadow connectivity manager report a connected wifi network, and broadcasts a connectivity
 * change. Once the main looper drains, exactly one change, with id 0, is expected.
 */
package com.fenlerix.android.mobile.activity.operators;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.databinding.Observable;

import app.network3.NetworkStateMonitor;
import app.wifi.TurnOffWifiViewModel;

import com.fenlerix.android.mobile.MobileApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The turn-off-wifi screen, in the started app: while it is shown, a wifi change reaches its view model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class TurnOffWifiActivityTest {

    private ActivityController<TurnOffWifiActivity> screen;

    @After
    public void stop() {
        if (screen != null) {
            screen.destroy();
        }
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void aWifiChangeReachesTheShownScreen() throws Exception {
        screen = Robolectric.buildActivity(TurnOffWifiActivity.class).setup();
        // Reads the presenter field by reflection; renaming the field makes getDeclaredField throw
        // NoSuchFieldException.
        Field presenter = TurnOffWifiActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        List<Integer> changes = new ArrayList<>();
        ((TurnOffWifiViewModel) presenter.get(screen.get())).addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changes.add(propertyId);
            }
        });
        // Started after the callback is registered and before the broadcast, so the change arrives
        // at a running monitor and its effect is recorded.
        KoinJavaComponent.get(NetworkStateMonitor.class).start();

        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Describes a connected wifi network with subtype 0 that is available; the shadow manager
        // now reports it as the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is queued on the main looper, and the idle call below delivers it to the
        // registered receivers before the check.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(0), changes); // notifyChange: every property
    }
}
