package com.fenlerix.android.widget;

import androidx.annotation.Nullable;

/**
 * Relays a widget's request to open the overlay to one listener: notifyOpenOverlay sends the
 * request, and setListener chooses who receives it.
 */
public class MobileOpenOverlayFromWidgetNotifier implements OpenOverlayFromWidgetNotifier, OpenOverlayFromWidgetDispatcher {

    @Nullable
    private OpenOverlayFromWidgetDispatcher.OpenOverlayFromWidgetDispatcherListener listener;

    @Override
    public void notifyOpenOverlay() {
        // If no listener is set, the request is dropped.
        if(listener != null) {
            listener.onOpenOverlay();
        }
    }

    @Override
    public void setListener(@Nullable OpenOverlayFromWidgetDispatcherListener listener) {
        this.listener = listener;
    }
}
