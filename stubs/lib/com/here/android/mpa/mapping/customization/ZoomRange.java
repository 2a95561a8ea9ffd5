package com.here.android.mpa.mapping.customization;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.customization.ZoomRange (not served
 * by any registry); written from the app's calls. The zoom levels a scheme value applies to.
 */
public class ZoomRange {
    private final double min;
    private final double max;

    public ZoomRange(double min, double max) {
        this.min = min;
        this.max = max;
    }
}
