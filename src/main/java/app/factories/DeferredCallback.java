/*
 * Runs one of four deferred actions picked by kind, casting the stored target and the value passed
 * to execute to the types that kind expects. Kind 0 copies a navigation request's address into an
 * intent under searchText, 1 posts an alert icon to an overlay view, 2 confirms a demo-mode
 * reboot, and any other kind hands sign-in info to a tracker.
 */
package app.factories;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import app.prilenix.ExternalNavigationRequest;
import app.listener.NavigationRequest;
import asset.copy.Consumer;
import com.fenlerix.android.mobile.overlay.view.OpenedAlertOverlayView;
import com.fenlerix.android.preference.DemoModeListPreferenceFragment;
import com.fenlerix.android.tracking.SigninTracker;
import com.fenlerix.library.common.model.settings.SigninInfo;
import dialog.Dialog2;

public final class DeferredCallback implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void execute(Object value) {
        // A target or value of the wrong type for the kind fails with a ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                NavigationRequest request = (NavigationRequest) target;
                Intent intent = (Intent) value;
                intent.putExtra("searchText", ((ExternalNavigationRequest) request).getAddress());
                break;
            case 1:
                OpenedAlertOverlayView.postAlertIconDrawable((OpenedAlertOverlayView) target, (Drawable) value);
                break;
            case 2:
                DemoModeListPreferenceFragment fragment = (DemoModeListPreferenceFragment) target;
                Dialog2 dialog = (Dialog2) value;
                DemoModeListPreferenceFragment.onRebootConfirmed(fragment);
                break;
            default:
                SigninInfo signinInfo = (SigninInfo) target;
                SigninTracker signinTracker = (SigninTracker) value;
                signinTracker.setSigninInfo(signinInfo);
                break;
        }
    }

    public DeferredCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
