package com.here.android.mpa.common;

/* Stand-in for the map SDK class com.here.android.mpa.common.CopyrightLogoPosition (not served by any registry); written from the app's calls. */
public enum CopyrightLogoPosition {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT;
}
