/*
 * Relays raw positions from PositionService and GPS fix state from GpsStateService to registered
 * listeners, caching the last position, speed, availability and enabled state. A new listener gets
 * the cached speed, enabled and availability at once, but not the position. Each position update
 * builds a Position from latitude and longitude via PositionHelper, then sends the position and
 * the speed to each listener. The constructor subscribes through a Koin lookup, so PositionService
 * must be registered in Koin before this is built.
 */
package app.positioning;

import android.annotation.SuppressLint;

import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import com.fenlerix.coyote.services.position.PositionHelper;
import app.measure.Speed2;
import app.position.speed.PositionObserver;
import app.position.speed.PositionService;
import app.positioning.listener.PositionProvider.PositionProviderListener;

import java.util.Iterator;

import org.koin.java.KoinJavaComponent;

public final class PositionProvider implements app.positioning.listener.PositionProvider, GpsStateService.GpsStateListener, PositionObserver {
    private SafelyIterableArrayList<PositionProviderListener> listeners = new SafelyIterableArrayList<>();
    /**
     * False until the first onEnabledChanged() call.
     */
    private boolean enabled = false;
    /**
     * Zero until the first position arrives; new listeners receive this value on registration.
     */
    private Speed2 speed = Speed2.fromMetersPerSecond(0.0);
    /**
     * Starts true, so the first non-FIX state flips it to false and notifies listeners.
     */
    private boolean available = true;
    /**
     * Returned by getPosition() until the first position arrives.
     */
    private Position position = InvalidPosition.INSTANCE;

    @SuppressLint("CheckResult")
    public PositionProvider(GpsStateService gpsStateService) {
        KoinJavaComponent.get(PositionService.class).addRawObserver(this);
        gpsStateService.addGpsStateListener(this);
    }

    @Override
    public final void removeListener(PositionProviderListener positionProviderListener) {
        // A null or unknown listener is ignored.
        if (positionProviderListener != null && listeners.contains(positionProviderListener)) {
            listeners.remove(positionProviderListener);
        }
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        // Unlike availability, enabled is forwarded on every call, even when unchanged.
        enabled = isEnabled;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((PositionProviderListener) it.next()).onEnabledChanged(enabled);
        }
    }

    @Override
    public final void addListener(PositionProviderListener positionProviderListener) {
        // A null or already registered listener is ignored, so a duplicate add gets no replay
        // either.
        if (positionProviderListener != null && !listeners.contains(positionProviderListener)) {
            listeners.add(positionProviderListener);
            positionProviderListener.onStatusChanged(speed);
            positionProviderListener.onEnabledChanged(enabled);
            positionProviderListener.onAvailabilityChanged(available);
        }
    }

    @Override
    public final void onGpsStateChanged(GpsStateService.GpsState gpsState) {
        boolean fix = false;
        // Only FIX counts as available; every other GPS state makes positions unavailable.
        if (gpsState == GpsStateService.GpsState.FIX) {
            fix = true;
        }
        // Unchanged state sends nothing, e.g. FIX while already available.
        if (fix == available) {
            return;
        }
        available = fix;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((PositionProviderListener) it.next()).onAvailabilityChanged(available);
        }
    }

    @Override
    public final void onPosition(DynamicMapPosition dynamicMapPosition) {
        position = PositionHelper.createPosition(dynamicMapPosition.getLatitude(), dynamicMapPosition.getLongitude());
        speed = dynamicMapPosition.getSpeed();
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            PositionProviderListener positionProviderListener = (PositionProviderListener) it.next();
            // Each listener gets the position before the speed.
            positionProviderListener.onPositionChanged(position);
            positionProviderListener.onStatusChanged(speed);
        }
    }

    @Override
    public final Position getPosition() {
        return position;
    }
}
