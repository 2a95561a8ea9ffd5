/*
 * Hands out drawables that render lazily. Each generateIcon call wraps a call to the display
 * helper in a DelayedGuidanceIconDrawable, so the bitmap is built only when that drawable is first
 * measured, sized or drawn. Every call makes a new drawable and overwrites the map entry for its
 * descriptor, so the map holds the latest drawable per descriptor. The theme callback is given
 * this generator.
 */
package com.lordevia.android.view;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.utils.GuidanceIconGenerator;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Create instructions bitmaps for navigation.
 */
public class DefaultGuidanceIconGenerator implements GuidanceIconGenerator {
    private GuidanceIconDisplayHelper displayHelper;
    // drawables handed out so far
    Map<GuidanceInstructionIconDescriptorModel, DelayedGuidanceIconDrawable> drawableCache = new HashMap<>();

    public DefaultGuidanceIconGenerator(GuidanceIconDisplayHelper displayHelper, @NonNull ThemeViewModel themeViewModel) {
        this.displayHelper = displayHelper;
        // listen to theme change
        themeViewModel.addOnPropertyChangedCallback(new DefaultGuidanceIconGeneratorThemeCallback(this));
    }

    @Override
    public final Drawable generateIcon(@NonNull GuidanceInstructionIconDescriptorModel iconDescriptor) {

        // The lambda captures the descriptor and reads the displayHelper field only when it runs,
        // not when the drawable is created.
        DelayedGuidanceIconDrawable drawable = new DelayedGuidanceIconDrawable(() -> this.displayHelper.createIconDrawable(iconDescriptor));
        drawableCache.put(iconDescriptor, drawable);
        return drawable;
    }


}
