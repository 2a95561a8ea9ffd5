/*
 * Gives empty final versions of the availability, enabled and position callbacks. A subclass
 * implements only onStatusChanged and cannot override the other three.
 */
package app.positioning.listener;

import com.fenlerix.coyote.positioning.Position;

public abstract class NoOpPositionProviderListener implements PositionProvider.PositionProviderListener {
    @Override
    public final void onAvailabilityChanged(boolean available) {

    }

    @Override
    public final void onEnabledChanged(boolean enabled) {

    }

    @Override
    public final void onPositionChanged(Position position) {

    }
}
