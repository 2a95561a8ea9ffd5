/*
 * Supplies the current position and notifies registered listeners of availability, enabled-state,
 * position and status changes, with the status carried as a Speed2.
 */
package app.positioning.listener;

import com.fenlerix.coyote.positioning.Position;

import app.measure.Speed2;

public interface PositionProvider {
    void addListener(PositionProviderListener listener);

    void removeListener(PositionProviderListener listener);

    Position getPosition();

    interface PositionProviderListener {
        void onAvailabilityChanged(boolean available);

        void onEnabledChanged(boolean enabled);

        void onPositionChanged(Position position);

        void onStatusChanged(Speed2 status);
    }
}
