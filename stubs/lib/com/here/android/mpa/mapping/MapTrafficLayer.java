package com.here.android.mpa.mapping;

import java.util.EnumSet;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapTrafficLayer (not served by any
 * registry); written from the app's calls. Which traffic layers are on, and the least severity
 * shown.
 */
public class MapTrafficLayer {
    public enum RenderLayer { INCIDENT }

    private final EnumSet<RenderLayer> enabled = EnumSet.allOf(RenderLayer.class);
    private TrafficEvent.Severity displayFilter = TrafficEvent.Severity.NORMAL;

    public boolean setEnabled(RenderLayer layer, boolean enable) {
        return enable ? enabled.add(layer) : enabled.remove(layer);
    }

    public void setDisplayFilter(TrafficEvent.Severity severity) {
        displayFilter = severity;
    }
}
