package com.here.android.mpa.common;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.ViewObject (not served by any
 * registry); written from the app's calls. The base of what the map view shows and reports as
 * selected.
 */
public abstract class ViewObject {
}
