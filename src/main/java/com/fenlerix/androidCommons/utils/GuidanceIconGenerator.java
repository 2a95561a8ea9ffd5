package com.fenlerix.androidCommons.utils;

import android.graphics.drawable.Drawable;

import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

/**
 * Generator for guidance instruction maneuver icon.
 */
public interface GuidanceIconGenerator {
    /**
     * Generate an icon matching given descriptor.
     *
     * @param descriptor informations for generation.
     * @return a {@link Drawable} icon.
     */
    Drawable generateIcon(GuidanceInstructionIconDescriptorModel descriptor);
}
