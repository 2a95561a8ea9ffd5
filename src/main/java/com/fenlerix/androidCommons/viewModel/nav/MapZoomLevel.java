package com.fenlerix.androidCommons.viewModel.nav;

/**
 * Enum representing the level of zoom applied to the map.
 */
public enum  MapZoomLevel {
    /**
     * Declared from no zoom up to maximum zoom; reordering changes each constant's ordinal.
     */
    NOT_ZOOMED,
    ZOOMED_MIN,
    ZOOMED,
    ZOOMED_MAX
}
