/*
 * Relays a PositionProvider's heading, availability and enabled events to at most one attached
 * CompassViewModel. An event is applied only when its value changes, and the target is then asked
 * to recompute its rotation or to notify bound properties. The target field is read and written
 * only under lock, while the cached values are not. Listening is started and stopped separately
 * from attach and release.
 */
package com.fenlerix.navigation.views.compass;

import com.fenlerix.coyote.positioning.Position;

import app.measure.Speed2;
import app.positioning.listener.PositionProvider;

public final class CompassController implements PositionProvider.PositionProviderListener {

    private PositionProvider sensorSource;
    private Speed2 heading;
    private final Object lock = new Object();
    private CompassTarget target;

    public interface CompassTarget {
    }

    private boolean available = false;
    private boolean enabled = false;

    CompassController(PositionProvider sensorSource) {
        this.sensorSource = sensorSource;
    }

    /**
     * Unregisters from the provider and clears the target, so no further events reach it.
     */
    final void release() {
        sensorSource.removeListener(this);
        CompassTarget oldTarget = this.target;
        synchronized (lock) {
            if (target == oldTarget) {
                this.target = null;
            }
        }
    }

    public boolean attach(CompassTarget target) {
        synchronized (lock) {
            // Only one target is held at a time: a second attach returns false and leaves the
            // first in place. The target must be a CompassViewModel, or the casts below throw.
            if (this.target != null) {
                return false;
            }
            this.target = target;
            ((CompassViewModel)this.target).updateRotation();
            ((CompassViewModel)this.target).notifyPropertyChanged(315);
            ((CompassViewModel)this.target).notifyPropertyChanged(993);
        }
        return true;
    }

    public void startListening() {
        sensorSource.addListener(this);
    }

    public void stopListening() {
        sensorSource.removeListener(this);
    }

    public final Speed2 getHeading() {
        return heading;
    }

    @Override
    public void onPositionChanged(Position position) {
    }

    @Override
    public void onAvailabilityChanged(boolean b) {
        if (this.available != b) {
            this.available = b;
            synchronized (lock) {
                if(target!=null) {
                    ((CompassViewModel)this.target).notifyPropertyChanged(315);
                }
            }
        }
    }

    @Override
    public void onEnabledChanged(boolean b) {
        if (this.enabled != b) {
            this.enabled = b;
            synchronized (lock) {
                if(target!=null) {
                    ((CompassViewModel)this.target).notifyPropertyChanged(993);
                }
            }
        }
    }

    @Override
    public void onStatusChanged(Speed2 heading) {
        // The first heading is always taken; later ones are taken only when their truncated value
        // differs, so smaller changes are ignored.
        if (this.heading == null || this.heading.getTruncatedKilometersPerHour() != heading.getTruncatedKilometersPerHour()) {
            this.heading = heading;
            synchronized (lock) {
                if(target!=null) {
                    ((CompassViewModel)this.target).updateRotation();
                }
            }
        }
    }
}
