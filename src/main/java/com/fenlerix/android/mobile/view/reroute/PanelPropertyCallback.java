/*
 * Reacts to every property change of the itinerary view model, whatever the propertyId. It posts a
 * PanelRefreshRunnable to the panel, so updateVisibility runs on the UI thread rather than the
 * notifying one.
 */
package com.fenlerix.android.mobile.view.reroute;

import androidx.databinding.Observable;

final class PanelPropertyCallback extends Observable.OnPropertyChangedCallback {
    final MobileRerouteSuggestionPanel panel;

    PanelPropertyCallback(MobileRerouteSuggestionPanel panel) {
        this.panel = panel;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public final void onPropertyChanged(Observable observable, int propertyId) {
        this.panel.post(new PanelRefreshRunnable(this));
    }
}
