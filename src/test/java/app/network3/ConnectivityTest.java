/*
 * Checks that the NetworkStateMonitor taken from Koin follows Android's connectivity broadcasts.
 * Under Robolectric the test sets the active network through the ConnectivityManager shadow, sends
 * CONNECTIVITY_ACTION, and runs the main looper so the broadcast is delivered. It then reads the
 * monitor's state and the ordered messages its listener heard, once for a Wi-Fi connection and
 * once with no network.
 */
package app.network3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fenlerix.android.mobile.MobileApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Connectivity: the network monitor that the app's Koin module binds follows Android's connectivity
 * broadcasts and tells its listeners when the connection and the network type change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class ConnectivityTest {

    @After
    public void stop() {
        // Stops Koin's global context so that the application of the next test can start its own.
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theMonitorFollowsTheNetworkAndTellsItsListeners() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkStateMonitor monitor = KoinJavaComponent.get(NetworkStateMonitor.class);
        List<String> heard = new ArrayList<>();
        // Records each notification as text, in the order it arrives.
        monitor.addNetworkChangeListener(new NetworkStateMonitor.NetworkChangeListener() {
            @Override
            public void onConnectionChanged(boolean connected) {
                heard.add("connected " + connected);
            }

            @Override
            public void onNetworkTypeChanged(int networkType) {
                heard.add("type " + networkType);
            }
        });
        // Started after the listener is added, so the listener hears every change that follows.
        monitor.start();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network becomes the active one.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so it is run before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(monitor.isConnected() && monitor.isWifi());

        // With no active network the device counts as disconnected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(monitor.isConnected());
        // Each broadcast gives a connection message, then a type message. Type 1 is
        // ConnectivityManager.TYPE_WIFI, and -1 follows the loss of the network.
        assertEquals(List.of("connected true", "type 1", "connected false", "type -1"), heard);
    }
}
