package com.fenlerix.android.mobile.bindingextensions;

import androidx.viewpager.widget.ViewPager;

import viewanimation.DepthPageTransformer;

/**
 * Binding adapters of the first-launch onboarding pager.
 */
public class MobileOnboardingBindingExtensions {

    /**
     * The onboarding pages change with the depth transition (as the declaration confirmation
     * pager does), when it is enabled.
     */
    public static void configurePager(final ViewPager pager, final boolean depthPageTransformerEnabled) {
        pager.setPageTransformer(true, new DepthPageTransformer(depthPageTransformerEnabled));
    }
}
