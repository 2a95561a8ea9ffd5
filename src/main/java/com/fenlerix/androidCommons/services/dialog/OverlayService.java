package com.fenlerix.androidCommons.services.dialog;

/**
 * Allows to add any custom overlay view on top of Android system windows based on the active activity.
 */
public interface OverlayService {

    /**
     * Adds the passed view to the activity window manager
     * by using {@link OverlayActivityLifeCycleListener}
     * @param overlayView view to be added
     * @param cancelable is the view cancellable
     * @return the {@link OverlayDisplayController} that will allow to dismiss the overlay when needed
     */
    OverlayDisplayController addOverlay(OverlayView overlayView, boolean cancelable);

    /**
     * Adds the passed fullscreen view to the activity window manager
     * @param overlayView view to be added
     * @return the {@link OverlayDisplayController} that will allow to dismiss the overlay when needed
     */
    OverlayDisplayController addFullscreenOverlay(OverlayView overlayView);

    /**
     * Adds the passed view to the activity window manager
     * by using {@link OverlayActivityLifeCycleListener}
     * @param overlayView view to be added
     * @param cancelable is the view cancellable
     * @param forcesUserToPinScreen make the view full focusable
     * @return the {@link OverlayDisplayController} that will allow to dismiss the overlay when needed
     */
    OverlayDisplayController addOverlayWithFlags(OverlayView overlayView, boolean cancelable, boolean forcesUserToPinScreen);
}
