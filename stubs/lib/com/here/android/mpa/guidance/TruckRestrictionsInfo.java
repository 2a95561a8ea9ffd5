package com.here.android.mpa.guidance;

/*
 * Stand-in for the map SDK class com.here.android.mpa.guidance.TruckRestrictionsInfo (not served by
 * any registry); written from the app's calls. This engine has no road data, so none is made.
 */
public class TruckRestrictionsInfo {
    private TruckRestrictionsInfo() {
    }
}
