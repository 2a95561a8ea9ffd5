/*
 * Contract for a tunnel-mode flag whose listeners are told of each update; dispose releases it.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

public interface AlertPanelTunnelModeController {
    interface Listener {
        void onTunnelModeChanged();
    }

    void addListener(Listener listener);
    void removeListener(Listener listener);

    boolean isTunnelModeActive();

    void dispose();
}
