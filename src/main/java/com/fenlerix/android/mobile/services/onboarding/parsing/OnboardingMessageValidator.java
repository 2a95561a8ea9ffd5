/*
 * Contract for deciding whether an onboarding message model has the texts it needs to be
 * displayed.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.IOnboardingMessageModel;

public interface OnboardingMessageValidator {

    boolean isValid(@Nullable IOnboardingMessageModel model);
}
