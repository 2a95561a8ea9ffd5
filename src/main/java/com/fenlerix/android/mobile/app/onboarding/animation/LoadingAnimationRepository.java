/*
 * Holds the single "loading" animation descriptor used by onboarding.
 */
package com.fenlerix.android.mobile.app.onboarding.animation;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationDescriptor;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.animator.model.AnimationInterval;

import java.util.Collections;

public class LoadingAnimationRepository {

    /**
     * Built once when the class loads. The raw animation resource is split into start, loop and
     * exit intervals, and each interval takes its min and max progress from the matching
     * LoadingAnimationStates constant.
     */
    private static AnimationDescriptor loadingDescriptor = new AnimationDescriptor(
        "loading",
        new AndroidAnimationResource(R.raw.animation_chargement_resize),
        new AnimationInterval(LoadingAnimationStates.LOADING_START.getMinProgress(), LoadingAnimationStates.LOADING_START.getMaxProgress()),
        new AnimationInterval(LoadingAnimationStates.LOADING.getMinProgress(), LoadingAnimationStates.LOADING.getMaxProgress()),
        new AnimationInterval(LoadingAnimationStates.LOADING_EXIT.getMinProgress(), LoadingAnimationStates.LOADING_EXIT.getMaxProgress())
    );

    public static AnimationDescriptorList getDescriptors() {
        // Each call wraps the shared descriptor in a new list backed by an immutable singleton
        // list.
        return new AnimationDescriptorList(Collections.singletonList(loadingDescriptor));
    }

}
