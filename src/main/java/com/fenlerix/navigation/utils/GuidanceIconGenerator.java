package com.fenlerix.navigation.utils;

import android.graphics.drawable.Drawable;

import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

/**
 * Builds the drawable for one guidance instruction icon descriptor.
 */
public interface GuidanceIconGenerator {

    /**
     * Method used to create a {@link Drawable} from a given {@link GuidanceInstructionIconDescriptorModel}
     * @param iconDescriptorModel descriptor for the icon
     * @return a drawable
     */
    Drawable getIcon(GuidanceInstructionIconDescriptorModel iconDescriptorModel);

}
