/*
 * Registers a single listener, or clears it with null, to hear widget requests to open the
 * overlay.
 */
package com.fenlerix.android.widget;

import androidx.annotation.Nullable;

public interface OpenOverlayFromWidgetDispatcher {
    void setListener(@Nullable OpenOverlayFromWidgetDispatcherListener listener);

    interface OpenOverlayFromWidgetDispatcherListener {
        void onOpenOverlay();
    }
}
