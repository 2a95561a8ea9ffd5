/*
 * Splits a single Lottie animation into named segments, each a progress range between 0 and 1 plus
 * a transition flag. The segments are listed in playback order, so an enter segment ends at or
 * near the start of its idle segment. For example, WAITING_ENTER ends at 0.20001242, where WAITING
 * begins.
 */
package com.fenlerix.android.jump.activity.lottie;

public enum SemvoxAnimationStates {
    INVALID(0.0f,0.0f,true),
    GREETING(0.0f,0.13665754f,true),
    WAITING_ENTER(0.13914448f,0.20001242f,true),
    /**
     * Only the four idle loops are marked as non-transition segments.
     */
    WAITING(0.20001242f,0.33293954f,false),
    WAITING_EXIT(0.33293954f,0.39505097f,true),
    /**
     * Some enter and exit segments have equal bounds, giving a zero-length range.
     */
    LISTENING_ENTER(0.39629444f,0.39629444f,true),
    LISTENING(0.39629444f,0.46586668f,false),
    LISTENING_EXIT(0.46845362f,0.46845362f,true),
    ANALYZING_ENTER(0.47090992f,0.47090992f,true),
    ANALYZING(0.47090992f,0.57516783f,false),
    ANALYZING_EXIT(0.57516783f,0.57516783f,true),
    TALKING_ENTER(0.5776548f,0.62484455f,true),
    TALKING(0.62484455f,0.7602586f,false),
    TALKING_EXIT(0.7615021f,0.8323178f,true),
    LEAVING(0.8348048f,1.0f,true);

    private final float mMinProgress;
    private final float mMaxProgress;
    private final boolean mIsTransitionState;

    /**
     * Wraps the index modulo the 15 constants, so fromIndex(16) gives GREETING; a negative index
     * leaves a negative remainder and throws ArrayIndexOutOfBoundsException.
     */
    public static SemvoxAnimationStates fromIndex(int index) {
        final SemvoxAnimationStates values[] = SemvoxAnimationStates.values();
        return values[index % values.length];
    }

    private SemvoxAnimationStates(final float minProgress, float maxProgress, final boolean isTransitionState) {
        mMinProgress = minProgress;
        mMaxProgress = maxProgress;
        mIsTransitionState = isTransitionState;
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    public float getMinProgress() {
        return mMinProgress;
    }

    public boolean isTransitionState() {
        return mIsTransitionState;
    }
}
