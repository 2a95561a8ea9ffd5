package com.fenlerix.android.automotive.mirrorlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * MirrorLink (job 25): the app binds to the head unit's MirrorLink service, announces itself, and
 * adapts to the head unit's display and input. The service here is a local one the test builds.
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorLinkControllersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    // The controllers hold their listeners weakly: the test keeps them.
    private final List<Boolean> large = new ArrayList<>();
    private final MLDisplayController.MLDisplaylistener sizeListener = large::add;
    private final List<String> seen = new ArrayList<>();
    private final MLEventMappingController.MLEventMappingListener inputListener = new MLEventMappingController.MLEventMappingListener() {
        @Override public void setKnobKeySupported(boolean supported) { seen.add("knob " + supported); }
        @Override public void setTouchSupported(boolean supported) { seen.add("touch " + supported); }
    };

    /** A head unit with the given display size and input configuration. */
    private static final class HeadUnit extends ICommonAPIService.Stub {
        final List<String> calls = new ArrayList<>();
        Bundle display = new Bundle();
        Bundle input = new Bundle();
        IDisplayListener displayListener;

        @Override public int getCommonAPIServiceApiLevel() { return 1; }
        @Override public void applicationStarted(String packageName, int level) { calls.add("started " + packageName + " " + level); }
        @Override public void applicationStopping(String packageName) { calls.add("stopping " + packageName); }
        @Override public IConnectionManager getConnectionManager(String p, IConnectionListener l) { return null; }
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

    private static Bundle display(int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putInt("CLIENT_PIXEL_WIDTH", width);
        bundle.putInt("CLIENT_PIXEL_HEIGHT", height);
        return bundle;
    }

    @Test
    public void boundServiceIsAnnouncedToAndHandedOn() {
        HeadUnit headUnit = new HeadUnit();
        List<Object> connected = new ArrayList<>();
        MLServiceConnection connection = new MLServiceConnection(new MLServiceConnection.MLServiceConnectionListener() {
            @Override public void onConnected(ICommonAPIService service) { connected.add(service); }
            @Override public void onDisconnected() { connected.add("disconnected"); }
        });
        // No MirrorLink server is installed: binding finds none and leaves the connection unbound.
        connection.bind(context);
        assertEquals(0, connected.size());

        connection.onServiceConnected(new ComponentName("com.mirrorlink.server", "Service"), headUnit);
        assertSame(headUnit, connected.get(0));
        assertEquals("started " + context.getPackageName() + " 1", headUnit.calls.get(0));

        connection.onServiceDisconnected(new ComponentName("com.mirrorlink.server", "Service"));
        assertEquals("disconnected", connected.get(1));
        assertEquals("stopping " + context.getPackageName(), headUnit.calls.get(1));
    }

    @Test
    public void largeLayoutOnlyFromTheMinimumDisplaySize() {
        HeadUnit headUnit = new HeadUnit();
        headUnit.display = display(800, 480);
        MLDisplayController controller = new MLDisplayController(headUnit);

        controller.register(sizeListener, context);
        assertEquals(Boolean.TRUE, large.get(0));

        // the head unit changes its display: too narrow now, then an unknown size (ignored)
        try {
            headUnit.displayListener.onDisplayConfigurationChanged(display(779, 480));
            headUnit.displayListener.onDisplayConfigurationChanged(display(0, 0));
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
        assertEquals(2, large.size());
        assertEquals(Boolean.FALSE, large.get(1));

        controller.unregister();
        assertEquals("display unregistered", headUnit.calls.get(0));
    }

    @Test
    public void touchAndKnobSupportComeFromTheInputConfiguration() {
        HeadUnit headUnit = new HeadUnit();
        headUnit.input.putInt("TOUCH_SUPPORT", 0xff);
        headUnit.input.putInt("KNOB_KEY_SUPPORT", 0);
        MLEventMappingController controller = new MLEventMappingController(headUnit);

        controller.startEventMapping(inputListener, context);
        assertEquals("[knob false, touch true]", seen.toString());

        headUnit.input.putInt("TOUCH_SUPPORT", 0);
        headUnit.input.putInt("KNOB_KEY_SUPPORT", 1);
        seen.clear();
        assertEquals(true, controller.refreshValues());
        assertEquals("[knob true, touch false]", seen.toString());
    }

}
