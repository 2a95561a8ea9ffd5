/*
 * Adapts one SpeedLimitOverlayView, given at construction, into an
 * OpenedAlertOverlayView.OverspeedListener.
 */
package overlay.actions;

import com.fenlerix.android.mobile.overlay.view.OpenedAlertOverlayView;
import com.fenlerix.android.mobile.overlay.view.SpeedLimitOverlayView;
import com.fenlerix.coyote.model.overspeed.OverspeedState;

/**
 * Calls {@link SpeedLimitOverlayView#clearState} on each overspeed state change.
 */
public final class SpeedLimitStateClearListener implements OpenedAlertOverlayView.OverspeedListener {

    public final SpeedLimitOverlayView view;

    public SpeedLimitStateClearListener(SpeedLimitOverlayView view) {
        this.view = view;
    }

    @Override
    public void onOverspeedState(OverspeedState state) {
        // The OverspeedState argument is never read, so every state, whatever its value, leads to
        // the same clearState call on the stored view.
        SpeedLimitOverlayView.clearState(view);
    }
}
