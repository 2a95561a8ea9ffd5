/*
 * Callbacks ICoyoteOverlay sends during a touch gesture: the drag starting, a saved position
 * changing, and entering the close area.
 */
package com.fenlerix.android.mobile.overlay.overlay;

public interface ICoyoteOverlay$ICoyoteOverlayListener {
    void onDragStarted();

    void onPositionChanged();

    void onEnterCloseArea();
}
