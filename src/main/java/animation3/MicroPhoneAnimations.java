/*
 * Builds two shared animation descriptors for the microphone confirmation alert, and both point at
 * the same Lottie raw resource. Each descriptor is keyed by the name of an alert microphone state.
 * Each carries up to three progress intervals taken from MicroPhoneAnimationStates, and a missing
 * interval is passed on as null.
 */
package animation3;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.alert.animation.MicroPhoneAnimationStates;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;

import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationDescriptor;
import com.fenlerix.android.animator.model.AnimationInterval;

public final class MicroPhoneAnimations {
    /**
     * The listening state supplies three intervals in argument order: intro, listening, then
     * dismiss.
     */
    public static AnimationDescriptor listeningState = createState(AlertingConfirmationService.AlertMicroPhoneState.LISTENING.name(), MicroPhoneAnimationStates.LISTENING_INTRO, MicroPhoneAnimationStates.LISTENING, MicroPhoneAnimationStates.DISMISS);
    /**
     * The started state has a single interval; the second and third slots reach the descriptor as
     * null through toAnimation.
     */
    public static AnimationDescriptor startedState = createState(AlertingConfirmationService.AlertMicroPhoneState.STARTED.name(), MicroPhoneAnimationStates.STARTED, null, null);

    private static AnimationDescriptor createState(String str, MicroPhoneAnimationStates microPhoneAnimationStates, MicroPhoneAnimationStates microPhoneAnimationStates2, MicroPhoneAnimationStates microPhoneAnimationStates3) {
        return new AnimationDescriptor(str, new AndroidAnimationResource(R.raw.animation_vocale_confirmation_lottie), toAnimation(microPhoneAnimationStates), toAnimation(microPhoneAnimationStates2), toAnimation(microPhoneAnimationStates3));
    }

    private static AnimationInterval toAnimation(MicroPhoneAnimationStates microPhoneAnimationStates) {
        // Null in gives null out, so createState accepts absent intervals; otherwise the interval
        // spans the state's min to max progress.
        if (microPhoneAnimationStates == null) {
            return null;
        }
        return new AnimationInterval(microPhoneAnimationStates.getMinProgress(), microPhoneAnimationStates.getMaxProgress());
    }
}
