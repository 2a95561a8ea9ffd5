/*
 * Builds the animation descriptors for the four onboarding pages once, when the class is
 * initialised, and hands them out as a list. Each descriptor names a page and takes its start,
 * active and exit progress ranges from the one raw animation resource. The bounds of those ranges
 * come from OnboardingAnimationStates.
 */
package com.fenlerix.android.mobile.app.onboarding.animation;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationDescriptor;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.animator.model.AnimationInterval;

import java.util.Arrays;

public class OnboardingAnimationRepository {

    private static AnimationDescriptor welcomeDescriptor;
    private static AnimationDescriptor forecastDescriptor;
    private static AnimationDescriptor navigationDescriptor;
    private static AnimationDescriptor communityDescriptor;

    static {
        // All four descriptors share R.raw.onboarding; only the id and the three intervals differ.
        welcomeDescriptor = createDescriptor("welcome", R.raw.onboarding,
            OnboardingAnimationStates.WELCOME_START,
            OnboardingAnimationStates.WELCOME,
            OnboardingAnimationStates.WELCOME_EXIT
        );
        forecastDescriptor = createDescriptor("forecast", R.raw.onboarding,
            OnboardingAnimationStates.FORECAST_START,
            OnboardingAnimationStates.FORECAST,
            OnboardingAnimationStates.FORECAST_EXIT
        );
        communityDescriptor = createDescriptor("community", R.raw.onboarding,
            OnboardingAnimationStates.COMMUNITY_START,
            OnboardingAnimationStates.COMMUNITY,
            OnboardingAnimationStates.COMMUNITY_EXIT
            );
        navigationDescriptor = createDescriptor("navigation", R.raw.onboarding,
                OnboardingAnimationStates.NAVIGATION_START,
                OnboardingAnimationStates.NAVIGATION,
                OnboardingAnimationStates.NAVIGATION_EXIT
                );
    }

    /**
     * Each state's min and max become one AnimationInterval. For the forecast page the start
     * interval runs from 0.0704501 to 0.14872798, and the active one runs from 0.14872798 to
     * 0.2935421.
     */
    private static AnimationDescriptor createDescriptor(String animationId, int animationResource, OnboardingAnimationStates startResource, OnboardingAnimationStates activeResource, OnboardingAnimationStates exitResource) {
        return new AnimationDescriptor(
                animationId,
                new AndroidAnimationResource(animationResource),
                new AnimationInterval(startResource.getMinProgress(), startResource.getMaxProgress()),
                new AnimationInterval(activeResource.getMinProgress(), activeResource.getMaxProgress()),
                new AnimationInterval(exitResource.getMinProgress(), exitResource.getMaxProgress())
        );
    }

    /**
     * Each call wraps the same four static descriptors in a new list. The list order is welcome,
     * forecast, community, navigation, which matches the order of their progress ranges, not the
     * order of the field declarations.
     */
    public static AnimationDescriptorList getAnimationDescriptors(){
        return new AnimationDescriptorList(Arrays.asList(welcomeDescriptor, forecastDescriptor, communityDescriptor, navigationDescriptor));
    }
}
