/*
 * Ties the itinerary view model's listening to window attachment. Attaching the panel calls
 * startListening and detaching calls stopListening, so updates are only followed while the panel
 * is attached to a window.
 */
package com.fenlerix.android.mobile.view.reroute;

import android.view.View;

final class PanelAttachStateListener implements View.OnAttachStateChangeListener {
    final MobileRerouteSuggestionPanel panel;

    PanelAttachStateListener(MobileRerouteSuggestionPanel panel) {
        this.panel = panel;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.panel.suggestionViewModel.startListening();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        this.panel.suggestionViewModel.stopListening();
    }
}
