package com.fenlerix.android.jump.activity.lottie;

import animation.AnimationClip;
import animation.PlayMode;
import animation.ProgressRange;
import animation.RawAnimationSource;
import app.resources3.RawResources;

final class SemvoxAnimationFactory {
    /**
     * Null input yields a null clip so callers can skip a missing enter, idle or exit phase.
     */
    final AnimationClip createStateAnimation(SemvoxAnimationStates semvoxAnimationStates) {
        if ( null == semvoxAnimationStates ) {
            return null;
        }
        boolean isLoop = false;
        // Deliberate fall-through: only the four idle ranges loop; every enter, exit, greeting and
        // leaving range plays once.
        switch (semvoxAnimationStates) {
            case WAITING:
            case LISTENING:
            case ANALYZING:
            case TALKING:
                isLoop = true;
                default:
        }

        if ( isLoop ) {
            return new AnimationClip(new ProgressRange(semvoxAnimationStates.getMinProgress(), semvoxAnimationStates.getMaxProgress()), PlayMode.loop(), new RawAnimationSource(RawResources.animation_vocal_white));
        }

        return new AnimationClip(new ProgressRange(semvoxAnimationStates.getMinProgress(), semvoxAnimationStates.getMaxProgress()), PlayMode.playOnce(), new RawAnimationSource(RawResources.animation_vocal_white));
    }
}
