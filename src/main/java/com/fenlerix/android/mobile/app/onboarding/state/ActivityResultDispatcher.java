/*
 * Adapts one activity-result listener to two unrelated handlers, picked by the kind fixed at
 * construction, so one class can serve several callers.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import app.activity2.ActivityResultListener;
import app.factories.OnboardingJumpListener;

public final class ActivityResultDispatcher implements ActivityResultListener {
    // Selects which target handles the activity result.
    public final int kind;
    public final Object target;

    public ActivityResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        // Kind 0 casts target to DiscoveryState and ignores the result. Any other kind casts it to
        // OnboardingJumpListener and passes only resultCode, so target must match the kind.
        switch (this.kind) {
            case 0:
                DiscoveryState.onDiscoveryDisplayEnded((DiscoveryState) this.target);
                return;
            default:
                OnboardingJumpListener.onDialogResult((OnboardingJumpListener) this.target, resultCode);
                return;
        }
    }
}
