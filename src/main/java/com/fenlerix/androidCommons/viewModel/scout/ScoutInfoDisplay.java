package com.fenlerix.androidCommons.viewModel.scout;

/**
 * Enum representing the display mode in which the scout information should be drawn.
 */
public enum ScoutInfoDisplay {
    /**
     * Reordering these constants changes their ordinals and compareTo results.
     */
    FULL,
    REDUCED,
    MINIMAL
}
