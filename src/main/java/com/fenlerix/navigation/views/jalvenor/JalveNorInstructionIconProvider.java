/*
 * Turns an instruction list entry into a drawable by reading the icon descriptor from the entry's
 * model and passing it to the icon generator given at construction.
 */
package com.fenlerix.navigation.views.jalvenor;

import android.graphics.drawable.Drawable;

import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;
import com.fenlerix.navigation.utils.GuidanceIconGenerator;
import com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel;

public class JalveNorInstructionIconProvider {
    private GuidanceIconGenerator iconGenerator;

    public JalveNorInstructionIconProvider(GuidanceIconGenerator iconGenerator) {
        this.iconGenerator = iconGenerator;
    }

    public Drawable getInstructionIcon(GuidanceInstructionListEntryViewModel viewModel) {

        // Expects viewModel and its model to be non-null, or this line throws
        // NullPointerException.
        GuidanceInstructionIconDescriptorModel iconDescriptor = viewModel.getModel().getIconDescriptor();
        return iconGenerator.getIcon(iconDescriptor);

    }
}
