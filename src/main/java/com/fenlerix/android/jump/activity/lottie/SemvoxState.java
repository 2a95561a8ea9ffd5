/*
 * Maps each state the controller can be in to up to three animation segments: one played on
 * entering, one looped while idle and one played on leaving. The controller skips a null idle or
 * exit segment.
 */
package com.fenlerix.android.jump.activity.lottie;

public enum SemvoxState {
    /**
     * INVALID has no segments; listeners receive it in place of a null state.
     */
    INVALID(null,null,null),
    /**
     * GREETING and LEAVING only play an enter segment and have no idle loop.
     */
    GREETING(SemvoxAnimationStates.GREETING,null, null),
    WAITING(SemvoxAnimationStates.WAITING_ENTER,SemvoxAnimationStates.WAITING,SemvoxAnimationStates.WAITING_EXIT),
    LISTENING(SemvoxAnimationStates.LISTENING_ENTER,SemvoxAnimationStates.LISTENING,SemvoxAnimationStates.LISTENING_EXIT),
    ANALYZING(SemvoxAnimationStates.ANALYZING_ENTER,SemvoxAnimationStates.ANALYZING,SemvoxAnimationStates.ANALYZING_EXIT),
    TALKING(SemvoxAnimationStates.TALKING_ENTER,SemvoxAnimationStates.TALKING,SemvoxAnimationStates.TALKING_EXIT),
    LEAVING(SemvoxAnimationStates.LEAVING,null,null);

    private final SemvoxAnimationStates mStateEnter;
    private final SemvoxAnimationStates mStateIdle;
    private final SemvoxAnimationStates mStateExit;

    SemvoxState(final SemvoxAnimationStates stateEnter,final SemvoxAnimationStates stateIdle,final SemvoxAnimationStates stateExit) {
        mStateEnter = stateEnter;
        mStateIdle = stateIdle;
        mStateExit = stateExit;
    }

    public SemvoxAnimationStates getStateEnter() {
        return mStateEnter;
    }

    public SemvoxAnimationStates getStateExit() {
        return mStateExit;
    }

    public SemvoxAnimationStates getStateIdle() {
        return mStateIdle;
    }
}
