/*
 * Defines the animation descriptors for the microphone states used in alert confirmation. Both
 * descriptors come from the same raw animation resource and are named after the matching
 * AlertMicroPhoneState constant. Each one splits that resource into progress intervals taken from
 * MicroPhoneAnimationStates.
 */
package com.fenlerix.android.mobile.app.alert.animation;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationDescriptor;
import com.fenlerix.android.animator.model.AnimationInterval;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;

public class MicroPhoneStateAnimationFactory {

    /**
     * The started state uses a single interval, and its second and third slots are null.
     */
    public static AnimationDescriptor startedAnimation = createDescriptor(
            AlertingConfirmationService.AlertMicroPhoneState.STARTED.name(),
            R.raw.animation_vocale_confirmation_lottie,
            MicroPhoneAnimationStates.STARTED,
            null,
            null);

    public static AnimationDescriptor listeningAnimation = createDescriptor(
            AlertingConfirmationService.AlertMicroPhoneState.LISTENING.name(),
            R.raw.animation_vocale_confirmation_lottie,
            MicroPhoneAnimationStates.LISTENING_INTRO,
            MicroPhoneAnimationStates.LISTENING,
            MicroPhoneAnimationStates.DISMISS);

    /**
     * The three states map by position to the descriptor's three intervals, so their order decides
     * which part plays where.
     */
    private static AnimationDescriptor createDescriptor(String animationName, int resourceId,
                                                        final MicroPhoneAnimationStates first,
                                                        final MicroPhoneAnimationStates second,
                                                        final MicroPhoneAnimationStates third) {
        return new AnimationDescriptor(animationName,
                new AndroidAnimationResource(resourceId),
                toInterval(first), toInterval(second), toInterval(third));
    }

    private static AnimationInterval toInterval(final MicroPhoneAnimationStates state) {
        // A null state yields a null interval; otherwise the state's min and max progress bound
        // the interval.
        return state != null ? new AnimationInterval(state.getMinProgress(), state.getMaxProgress()) : null;
    }

}
