package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.IOnboardingMessageModel;

/** Returns the key used to get values from keys per locale maps
 */

public interface OnboardingKeyCodeRetriever {

    /**
     * Non-null key used to look up entries in the model's per-locale maps.
     */
    @NonNull
    String getKeyCode(@Nullable IOnboardingMessageModel messageModel);
}
