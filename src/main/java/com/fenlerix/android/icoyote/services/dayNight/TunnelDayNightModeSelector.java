/*
 * Derives a day/night mode from the current road element reported by the map service. No element
 * yields UNDEFINED, an element whose isOnRoad is true yields DARK, and any other element yields
 * BRIGHT. Listeners are told only when the isOnRoad state differs between the stored element and
 * the new one.
 */
package com.fenlerix.android.icoyote.services.dayNight;

import com.fenlerix.coyote.model.map.RoadElement;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightMode;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightModeChangedListener;
import com.fenlerix.coyote.services.map.CurrentRoadElementListener;

public class TunnelDayNightModeSelector implements DayNightModeSelector, CurrentRoadElementListener {

    private DayNightModeChangedListener listener;
    private RoadElement currentRoadElement;

    @Override
    public final void setDayNightModeChangedListener(final DayNightModeChangedListener dayNightModeChangedListener) {
        this.listener = dayNightModeChangedListener;
    }

    @Override
    public final DayNightMode getDayNightMode()
    {
        if ((this.currentRoadElement == null))
        {
            return DayNightMode.UNDEFINED;
        }
        return (this.currentRoadElement.isOnRoad() ? DayNightMode.DARK :DayNightMode.BRIGHT);
    }

    private static boolean isInTunnel(final RoadElement roadElement)
    {
        return (roadElement != null) && (roadElement.isOnRoad());
    }

    @Override
    public final void onRoadElementChanged(RoadElement roadElement) {
        // Compared against the old element before it is replaced, with null counting as false.
        // Going from null to an element whose isOnRoad is false therefore sends nothing, even
        // though getDayNightMode moves from UNDEFINED to BRIGHT.
        boolean tunnelStateChanged = isInTunnel(roadElement) != isInTunnel(this.currentRoadElement);
        this.currentRoadElement = roadElement;
        if ((this.listener != null) && (tunnelStateChanged)) {
            this.listener.onDayNightModeChanged(this.getDayNightMode());
        }
    }

}
