package com.fenlerix.androidCommons.viewModel.guidance.jalvenor;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionModel;

import tools.netsense.com.offlineMaps.BR;

/**
 * Row of the jalvenor list. Only selected is bindable; title, subtitle and distance are read
 * through the model on each call and never notify.
 */
public class GuidanceInstructionListEntryViewModel extends BaseObservable {

    private GuidanceInstructionModel instructionModel;

    private boolean selected;

    /**
     * A null model makes every getter except getInstructionModel throw.
     */
    public GuidanceInstructionListEntryViewModel(GuidanceInstructionModel instructionModel) {
        this.instructionModel = instructionModel;
        // by default not selected
        this.selected = false;
    }

    @Bindable
    public final boolean isSelected() {
        return selected;
    }

    public final String getTitle() {
        return instructionModel.getInstructionAction().getTitle();
    }

    public final String getSubtitle() {
        return instructionModel.getInstructionAction().getSubtitle();
    }

    public final Distance getDistance() {
        return instructionModel.getDistance();
    }

    public final GuidanceInstructionModel getInstructionModel() {
        return instructionModel;
    }

    /**
     * Notifies even when the value is unchanged.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
