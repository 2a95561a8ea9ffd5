/*
 * Feeds SpeedlimitUpdateDisplayViewModel a hand-written SpeedPanelUpdateDisplayService. On
 * addListener the stub calls back visible, and on onUpdateDismissed it calls back invisible, but
 * only while it still holds a listener. The final assertion therefore holds only if the service's
 * onUpdateDismissed runs while the view model is still registered.
 */
package com.fenlerix.android.viewmodels.speedpanel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlerix.android.service.update.SpeedPanelUpdateDisplayService;

import org.junit.Test;

/**
 * Dismissing the prompt reports it to the service while still listening, so the visibility
 * change it causes reaches the view model.
 */
public class SpeedlimitUpdateDisplayViewModelTest {

    @Test
    public void dismissalHidesThePrompt() {
        SpeedPanelUpdateDisplayService service = new SpeedPanelUpdateDisplayService() {
            SpeedPanelUpdateDisplayServiceListener listener;
            // The callback fires inside addListener, so the view model is visible right after
            // registerListener.
            @Override public void addListener(SpeedPanelUpdateDisplayServiceListener l) { listener = l; l.onVisibilityChanged(true); }
            @Override public void removeListener(SpeedPanelUpdateDisplayServiceListener l) { listener = null; }
            @Override public void checkForUpdates() { }
            @Override public void showUpdateAvailableDialog() { }
            // After removeListener the stub has no listener, and a dismissal is not reported to
            // anyone.
            @Override public void onUpdateDismissed() { if (listener != null) listener.onVisibilityChanged(false); }
        };
        SpeedlimitUpdateDisplayViewModel viewModel = new SpeedlimitUpdateDisplayViewModel(service);
        viewModel.registerListener();
        assertTrue(viewModel.isVisible());

        viewModel.dismiss();

        assertFalse(viewModel.isVisible());
    }
}
