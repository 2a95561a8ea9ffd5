package com.fenlerix.android.mobile.models.onboarding;

import com.fenlerix.androidCommons.services.imagehandling.ImageRequest;

/**
 * Implemented by any class loading a remote image for an onboarding message.
 */

public interface OnboardingMessageImageRecipient {

    /**
     * @return A {@link ImageRequest} allowing to load the remote image.
     */
    ImageRequest getImageLoadingRequest();
}
