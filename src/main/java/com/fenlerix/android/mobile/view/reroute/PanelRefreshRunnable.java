/*
 * Posted by PanelPropertyCallback. It reaches the panel through the callback's panel field and
 * makes it re-check whether to show or hide.
 */
package com.fenlerix.android.mobile.view.reroute;

public final class PanelRefreshRunnable implements Runnable {
    public final PanelPropertyCallback panel;

    public PanelRefreshRunnable(PanelPropertyCallback panel) {
        this.panel = panel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MobileRerouteSuggestionPanel.updateVisibility(this.panel.panel);
    }
}
