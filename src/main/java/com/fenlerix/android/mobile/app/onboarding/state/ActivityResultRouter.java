/*
 * Routes an activity result to one of two handlers, selected by the kind given at construction.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import app.activity2.ActivityResultListener;
import com.fenlerix.navigation.activities.EditFavoriteActivity;

public final class ActivityResultRouter implements ActivityResultListener {
    // Selects which target handles the activity result.
    public final int kind;
    public final Object target;

    public ActivityResultRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        // Kind 0 casts target to PartnerRegistrationState and passes only the intent. Any other
        // value casts it to EditFavoriteActivity and passes both resultCode and intent, so a
        // mismatched target fails the cast.
        switch (this.kind) {
            case 0:
                PartnerRegistrationState.onOrangeLoginResult((PartnerRegistrationState) this.target, intent);
                return;
            default:
                EditFavoriteActivity.onDestinationPicked((EditFavoriteActivity) this.target, resultCode, intent);
                return;
        }
    }
}
