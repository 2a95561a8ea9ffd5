package com.here.android.mpa.mapping;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.TrafficEvent (not served by any
 * registry); written from the app's calls.
 */
public class TrafficEvent {
    public enum Severity { NORMAL, HIGH }

    private TrafficEvent() {
    }
}
