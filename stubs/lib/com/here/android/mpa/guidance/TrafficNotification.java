package com.here.android.mpa.guidance;

/*
 * Stand-in for the map SDK class com.here.android.mpa.guidance.TrafficNotification (not served by
 * any registry); written from the app's calls. This engine has no traffic feed, so none is made.
 */
public class TrafficNotification {
    private TrafficNotification() {
    }
}
