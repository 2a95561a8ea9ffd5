package com.fenlerix.android.activity;

/**
 * Marker interface for activities displayed in portrait.
 */
public interface PortraitActivity {
}
