/*
 * Splits a loading animation's progress from 0 to 1 into three consecutive states. Each state's
 * maximum is the next one's minimum, so the ranges tile the timeline.
 */
package com.fenlerix.android.mobile.app.onboarding.animation;

public enum LoadingAnimationStates {

    LOADING_START(0f, 0.41975307f),
    LOADING(0.41975307f, 0.7160494f),
    LOADING_EXIT(0.7160494f, 1f);

    private final float mMinProgress;
    private final float mMaxProgress;

    LoadingAnimationStates(float minProgress, float maxProgress) {
        this.mMinProgress = minProgress;
        this.mMaxProgress = maxProgress;
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    public float getMinProgress() {
        return mMinProgress;
    }
}
