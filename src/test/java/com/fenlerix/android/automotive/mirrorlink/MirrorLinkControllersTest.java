/*
 * Tests the MirrorLink controllers against an in-process fake of the Common API server. The
 * Robolectric application class registers a bind target, so the app started by the runner binds to
 * the fake and announces itself. The app then receives session changes that toggle the automotive
 * controller and open or close the blocking activity. The other two tests drive the display and
 * event-mapping controllers directly, with a HeadUnit whose configuration bundles the test edits
 * between calls. SERVER is static because Robolectric builds the application outside the test
 * instance, and both must reach the same fake.
 */
package com.fenlerix.android.automotive.mirrorlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.automotive.ConnectedIncompatibleActivity;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.SignedInUser;

import com.mirrorlink.android.commonapi.ICommonAPIService;
import com.mirrorlink.android.commonapi.IConnectionListener;
import com.mirrorlink.android.commonapi.IConnectionManager;
import com.mirrorlink.android.commonapi.IContextListener;
import com.mirrorlink.android.commonapi.IContextManager;
import com.mirrorlink.android.commonapi.IDeviceStatusListener;
import com.mirrorlink.android.commonapi.IDeviceStatusManager;
import com.mirrorlink.android.commonapi.IDisplayListener;
import com.mirrorlink.android.commonapi.IDisplayManager;
import com.mirrorlink.android.commonapi.IEventMappingListener;
import com.mirrorlink.android.commonapi.IEventMappingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * MirrorLink: the started app binds to the device's MirrorLink server, announces itself, and the head
 * unit's connection and disconnection reach the app's automotive controller; it adapts to the head unit's display
 * and input. The server here is a local one the test builds.
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorLinkControllersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    // The controllers hold their listeners weakly: the test keeps them.
    private final List<Boolean> large = new ArrayList<>();
    /**
     * Each report of whether the head unit display gets the large layout is appended here, in
     * order.
     */
    private final MLDisplayController.MLDisplaylistener sizeListener = large::add;
    private final List<String> seen = new ArrayList<>();
    /**
     * Writes each answer as "knob …" or "touch …", so a test can compare the order of the calls as
     * one string.
     */
    private final MLEventMappingController.MLEventMappingListener inputListener = new MLEventMappingController.MLEventMappingListener() {
        @Override public void setKnobKeySupported(boolean supported) { seen.add("knob " + supported); }
        @Override public void setTouchSupported(boolean supported) { seen.add("touch " + supported); }
    };

    /** A head unit with the given display size and input configuration. */
    private static final class HeadUnit extends ICommonAPIService.Stub {
        /**
         * Records the app's start and stop announcements and the display manager's unregister, in
         * the order they arrive.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The managers hand back these bundles themselves rather than copies, so a test can edit
         * them after the controller is built.
         */
        Bundle display = new Bundle();
        Bundle input = new Bundle();
        /**
         * The listener the display controller registered, kept so that a test can push a
         * configuration change.
         */
        IDisplayListener displayListener;

        @Override public int getCommonAPIServiceApiLevel() { return 1; }
        @Override public void applicationStarted(String packageName, int level) { calls.add("started " + packageName + " " + level); }
        @Override public void applicationStopping(String packageName) { calls.add("stopping " + packageName); }
        /**
         * The app's connection listener, kept so that the test can report a session starting or
         * ending.
         */
        IConnectionListener sessionListener;
        /**
         * Never set by the tests, so the app learns of the session only through the listener
         * callback.
         */
        boolean session;

        @Override
        public IConnectionManager getConnectionManager(String packageName, IConnectionListener listener) {
            sessionListener = listener;
            return new IConnectionManager() {
                @Override public boolean isMirrorLinkSessionEstablished() { return session; }
                @Override public void unregister() { }
                @Override public android.os.IBinder asBinder() { return null; }
            };
        }

        @Override public IContextManager getContextManager(String p, IContextListener l) { return null; }
        @Override public IDeviceStatusManager getDeviceStatusManager(String p, IDeviceStatusListener l) { return null; }

        @Override
        public IDisplayManager getDisplayManager(String packageName, IDisplayListener listener) {
            displayListener = listener;
            return new IDisplayManager() {
                @Override public Bundle getDisplayConfiguration() { return display; }
                @Override public void unregister() { calls.add("display unregistered"); }
                @Override public android.os.IBinder asBinder() { return null; }
            };
        }

        @Override
        public IEventMappingManager getEventMappingManager(String packageName, IEventMappingListener listener) {
            return new IEventMappingManager() {
                @Override public Bundle getEventConfiguration() { return input; }
                @Override public void unregister() { }
                @Override public android.os.IBinder asBinder() { return null; }
            };
        }
    }

    /**
     * Builds a display configuration that has only the client pixel width and height keys.
     */
    private static Bundle display(int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putInt("CLIENT_PIXEL_WIDTH", width);
        bundle.putInt("CLIENT_PIXEL_HEIGHT", height);
        return bundle;
    }

    /**
     * Shared by the application class and the connection test. Its recorded calls are never
     * cleared, so they last for the whole JVM.
     */
    private static final HeadUnit SERVER = new HeadUnit();
    /**
     * The signed-in user the connection test opens; stop() closes it.
     */
    private SignedInUser user;

    /** The device as the app finds it when it starts: a MirrorLink server answers the MirrorLink bind. */
    public static class DeviceWithMirrorLinkServer extends MobileApplication {
        public DeviceWithMirrorLinkServer() throws Exception {
        }

        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            ComponentName server = new ComponentName("com.example.mirrorlink", "com.example.mirrorlink.CommonApiService");
            Intent bind = new Intent("com.mirrorlink.android.service.BIND");
            shadowOf(getPackageManager()).addServiceIfNotPresent(server);
            shadowOf(getPackageManager()).addIntentFilterForService(server, new IntentFilter(bind.getAction()));
            // A bind with the MirrorLink action, aimed at that component, returns the static
            // SERVER as its binder.
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind.setComponent(server), server, SERVER);
        }
    }

    @After
    public void stop() {
        if (user != null) {
            user.close();
        }
        // Stops the global Koin context the application started, so that the next test's
        // application can start its own.
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    @Config(application = DeviceWithMirrorLinkServer.class)
    public void headUnitConnectionReachesTheAutomotiveControllerAndAnUnpaidUserIsBlocked() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        // Runs the queued main-looper work; the bind completes and the app announces itself during
        // this step.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SERVER.calls.contains("started " + app.getPackageName() + " 1")); // bound, and announced
        user = new SignedInUser(app); // signed in: the account has a user profile, and no MirrorLink option

        SERVER.sessionListener.onMirrorLinkSessionChanged(true); // the head unit connects
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getAutomotiveController().isConnected());
        // Other activities may be started on connect; the loop skips them until it finds the
        // blocking screen, and it throws on a null intent if that screen is never started.
        Intent blocking = shadowOf(app).getNextStartedActivity();
        while (!blocking.getComponent().getClassName().equals(ConnectedIncompatibleActivity.class.getName())) {
            blocking = shadowOf(app).getNextStartedActivity();
        }
        // Builds the blocking activity from the intent the app actually sent.
        ActivityController<ConnectedIncompatibleActivity> screen = Robolectric.buildActivity(ConnectedIncompatibleActivity.class, blocking).setup();
        TextView message = screen.get().findViewById(R.id.ml_text_incompatible);
        // An account without the MirrorLink option gets the not-activated message.
        assertEquals(app.getString(R.string.mirrorlink_not_activated), message.getText().toString());
        assertFalse(screen.get().isFinishing());

        SERVER.sessionListener.onMirrorLinkSessionChanged(false); // and disconnects
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getAutomotiveController().isConnected());
        // The disconnect makes the blocking screen finish.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void largeLayoutOnlyFromTheMinimumDisplaySize() {
        HeadUnit headUnit = new HeadUnit();
        // At 800 by 480 the layout is large; 779 wide at the same height is not, so the width
        // limit lies between these two values.
        headUnit.display = display(800, 480);
        MLDisplayController controller = new MLDisplayController(headUnit);

        // Registering reads the current configuration at once and reports it, which gives the
        // first entry.
        controller.register(sizeListener, context);
        assertEquals(Boolean.TRUE, large.get(0));

        // the head unit changes its display: too narrow now, then an unknown size (ignored)
        try {
            headUnit.displayListener.onDisplayConfigurationChanged(display(779, 480));
            headUnit.displayListener.onDisplayConfigurationChanged(display(0, 0));
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        // There are two reports, the first one and the one for 779 wide; the 0 by 0 configuration
        // produced none.
        assertEquals(2, large.size());
        assertEquals(Boolean.FALSE, large.get(1));

        controller.unregister();
        // unregister reaches the display manager; it is the first call recorded on this fresh head
        // unit.
        assertEquals("display unregistered", headUnit.calls.get(0));
    }

    @Test
    public void touchAndKnobSupportComeFromTheInputConfiguration() {
        HeadUnit headUnit = new HeadUnit();
        // Here TOUCH_SUPPORT 0xff and KNOB_KEY_SUPPORT 1 both read as supported, and 0 reads as
        // not.
        headUnit.input.putInt("TOUCH_SUPPORT", 0xff);
        headUnit.input.putInt("KNOB_KEY_SUPPORT", 0);
        MLEventMappingController controller = new MLEventMappingController(headUnit);

        controller.startEventMapping(inputListener, context);
        // The controller reports knob support before touch support.
        assertEquals("[knob false, touch true]", seen.toString());

        headUnit.input.putInt("TOUCH_SUPPORT", 0);
        headUnit.input.putInt("KNOB_KEY_SUPPORT", 1);
        seen.clear();
        // refreshValues reads the same bundle again, so the edits above show up, and it returns
        // true here.
        assertEquals(true, controller.refreshValues());
        assertEquals("[knob true, touch false]", seen.toString());
    }

}
