/*
 * Maps a road book instruction entry to its icon drawable by reading the icon descriptor from the
 * entry's instruction model and handing it to the GuidanceIconGenerator supplied at construction.
 */
package com.fenlerix.android.jump.view.component;

import android.graphics.drawable.Drawable;

import com.fenlerix.androidCommons.utils.GuidanceIconGenerator;
import com.fenlerix.androidCommons.viewModel.guidance.jalvenor.GuidanceInstructionListEntryViewModel;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionIconDescriptorModel;

/**
 * Provides the icon drawable of a road book instruction entry.
 */
public class JalveNorInstructionIconProvider {

    private GuidanceIconGenerator iconGenerator;

    public JalveNorInstructionIconProvider(GuidanceIconGenerator iconGenerator) {
        this.iconGenerator = iconGenerator;
    }

    /**
     * Builds a drawable on each call from the entry's descriptor; nothing is cached here, so
     * repeated calls for the same entry go through the generator again.
     */
    public final Drawable getInstructionIcon(GuidanceInstructionListEntryViewModel entryViewModel) {
        GuidanceInstructionIconDescriptorModel iconDescriptorModel = entryViewModel.getInstructionModel().getIconDescriptor();
        return iconGenerator.generateIcon(iconDescriptorModel);
    }

}
