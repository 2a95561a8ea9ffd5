/*
 * Splits one animation's progress from 0 to 1 into four back-to-back states. Each state's maximum
 * equals the next state's minimum, so the ranges cover the whole timeline with no gaps or
 * overlaps.
 */
package com.fenlerix.android.mobile.app.alert.animation;

public enum MicroPhoneAnimationStates {

    STARTED(0f, 0.3529412f),
    LISTENING_INTRO(0.3529412f, 0.4117647f),
    LISTENING(0.4117647f, 0.67058825f),
    DISMISS(0.67058825f, 1f);

    private final float mMinProgress;
    private final float mMaxProgress;

    MicroPhoneAnimationStates(float minProgress, float maxProgress) {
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
