package com.fenlerix.android.configuration;

import com.fenlerix.utils.commons.Duration;

/**
 * How often the overspeed beep repeats, by the kind of speed limit that is exceeded: the map's
 * limit, an instant speed camera's, an average speed section's, and the exit of a section.
 */
public final class OverspeedBeepConfiguration {

    private final Duration mapBeepFrequency;
    private final Duration instantBeepFrequency;
    private final Duration averageBeepFrequency;
    private final Duration exitBeepFrequency;

    public OverspeedBeepConfiguration(Duration mapBeepFrequency, Duration instantBeepFrequency, Duration averageBeepFrequency, Duration exitBeepFrequency) {
        this.mapBeepFrequency = mapBeepFrequency;
        this.instantBeepFrequency = instantBeepFrequency;
        this.averageBeepFrequency = averageBeepFrequency;
        this.exitBeepFrequency = exitBeepFrequency;
    }

    public Duration getMapBeepFrequency() {
        return mapBeepFrequency;
    }

    public Duration getInstantBeepFrequency() {
        return instantBeepFrequency;
    }

    public Duration getAverageBeepFrequency() {
        return averageBeepFrequency;
    }

    public Duration getExitBeepFrequency() {
        return exitBeepFrequency;
    }
}
