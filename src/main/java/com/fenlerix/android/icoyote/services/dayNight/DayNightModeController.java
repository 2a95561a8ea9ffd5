/*
 * Runs a named handler thread that feeds location broadcasts into a day/night processor and holds
 * the listeners interested in the resulting mode. The processor is started in the constructor.
 * Once the thread's looper is ready, the thread is registered with the broadcast manager and
 * starts receiving location broadcasts, and each one goes straight to the processor. quit undoes
 * those registrations and stops the processor before ending the thread.
 */
package com.fenlerix.android.icoyote.services.dayNight;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightMode;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightModeChangedListener;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.rennorex.location.Location;

import eu.rennorex.android.handler.NSHandlerThread;

import java.util.List;

public class DayNightModeController extends NSHandlerThread implements LocationBroadcastReceiver.ILocationChanged {
    List<DayNightModeChangedListener> listeners = new UniqueSafelyIterableArrayList<>();
    DayNightMode mode = DayNightMode.UNDEFINED;
    private LocationBroadcastReceiver locationReceiver = new LocationBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.DAY_NIGHT_MODE_THREAD, this);
    private DayNightModeProcessor processor = new ControllerDayNightModeProcessor(this);

    public DayNightModeController() {
        super("DayNightModeController", 10);
        processor.start();
    }

    /**
     * When the list reports the listener as newly added and z is true, the listener at once
     * receives the mode held here instead of waiting for the next change; the list's add result is
     * returned unchanged.
     */
    public final boolean addListener(DayNightModeChangedListener dayNightModeChangedListener, boolean z) {
        boolean add = listeners.add(dayNightModeChangedListener);
        if (add && z) {
            dayNightModeChangedListener.onDayNightModeChanged(mode);
        }
        return add;
    }

    @Override
    public boolean quit() {
        CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
        manager.unregisterReceiver(locationReceiver);
        getLooper();
        manager.unregisterThreadCallback(CustomLocalBroadcastManager.ThreadCallback.DAY_NIGHT_MODE_THREAD);
        // Stopping the processor removes its pending recalculation before the thread itself quits.
        processor.stop();
        return super.quit();
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
        // The looper exists only once the thread is prepared, which is why registration happens
        // here rather than in the constructor.
        manager.registerThreadCallback(CustomLocalBroadcastManager.ThreadCallback.DAY_NIGHT_MODE_THREAD, getLooper());
        manager.registerReceiver(locationReceiver, LocationBroadcastReceiver.getIntentFilter());
    }

    @Override
    public final void onLocationChanged(Location location) {
        processor.updateLocation(location);
    }

    public final DayNightMode getMode() {
        return mode;
    }
}
