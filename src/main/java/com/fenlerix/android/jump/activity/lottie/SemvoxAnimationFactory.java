/*
 * Builds a SubAnimationDescriptor for one SemvoxAnimationStates value. The descriptor holds a
 * progress interval from the constant's min and max, a repeat strategy, and the same raw animation
 * resource for every value. A null input returns null, which the controller uses to skip missing
 * exit and idle clips.
 */
package com.fenlerix.android.jump.activity.lottie;

import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationInterval;
import com.fenlerix.android.animator.model.AnimationRepeatStrategy;
import com.fenlerix.android.animator.model.SubAnimationDescriptor;
import app.resources3.RawResources;

final class SemvoxAnimationFactory {
    final SubAnimationDescriptor createStateAnimation(SemvoxAnimationStates semvoxAnimationStates) {
        if ( null == semvoxAnimationStates ) {
            return null;
        }
        boolean isLoop = false;
        // The four idle segments loop forever; every other value, including enter, exit, GREETING,
        // LEAVING and INVALID, plays once.
        switch (semvoxAnimationStates) {
            case WAITING:
            case LISTENING:
            case ANALYZING:
            case TALKING:
                isLoop = true;
                default:
        }

        // Example: TALKING repeats from 0.62484455 to 0.7602586, while TALKING_EXIT plays once
        // from 0.7615021 to 0.8323178.
        if ( isLoop ) {
            return new SubAnimationDescriptor(new AnimationInterval(semvoxAnimationStates.getMinProgress(), semvoxAnimationStates.getMaxProgress()), AnimationRepeatStrategy.infinite(), new AndroidAnimationResource(RawResources.animation_vocal_white));
        }

        return new SubAnimationDescriptor(new AnimationInterval(semvoxAnimationStates.getMinProgress(), semvoxAnimationStates.getMaxProgress()), AnimationRepeatStrategy.once(), new AndroidAnimationResource(RawResources.animation_vocal_white));
    }
}
