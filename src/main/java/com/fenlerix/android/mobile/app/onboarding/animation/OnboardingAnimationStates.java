/*
 * Gives each onboarding page three ranges of progress, start, active and exit, as min and max
 * values between 0 and 1. Within a page each range begins where the one before it ends. The pages
 * follow one another, with gaps between them, such as from 0.058708414 to 0.0704501.
 */
package com.fenlerix.android.mobile.app.onboarding.animation;

public enum OnboardingAnimationStates {
    WELCOME_START(0.0f,  0.0f),
    WELCOME(0.0f, 0.011741683f),
    WELCOME_EXIT(0.011741683f, 0.058708414f),

    FORECAST_START(0.0704501f, 0.14872798f),
    FORECAST(0.14872798f, 0.2935421f),
    FORECAST_EXIT(0.2935421f, 0.32681018f),

    COMMUNITY_START(0.3483366f, 0.45009786f),
    COMMUNITY(0.45009786f, 0.6379648f),
    COMMUNITY_EXIT(0.6379648f, 0.68688846f),

    NAVIGATION_START(0.7181996f, 0.81017613f),
    NAVIGATION(0.81017613f, 0.8962818f),
    NAVIGATION_EXIT(0.8962818f, 1f);

    private final float mMinProgress;
    private final float mMaxProgress;

    OnboardingAnimationStates(float min, float max) {
        mMinProgress = min;
        mMaxProgress = max;
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    public float getMinProgress() {
        return mMinProgress;
    }
}
