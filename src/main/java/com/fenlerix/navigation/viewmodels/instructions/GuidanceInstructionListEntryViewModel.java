package com.fenlerix.navigation.viewmodels.instructions;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.navigation.models.instruction.GuidanceInstructionModel;
import com.fenlerix.utils.commons.Distance;

/**
 * Model representing a guidance instruction.
 */
public class GuidanceInstructionListEntryViewModel extends BaseObservable {
    /**
     * Only the lowest bit of the constructor flags is read into this field; for example flags 3
     * gives true and flags 2 gives false.
     */
    private boolean highlighted;
    private GuidanceInstructionModel model;

    /**
     * Constructor.
     * @param instructionModel instruction model to use.
     * @param flags entry flags; bit 1 marks the entry as highlighted.
     */
    public GuidanceInstructionListEntryViewModel(GuidanceInstructionModel instructionModel, int flags) {
        this.model = instructionModel;
        this.highlighted = (flags & 1) != 0;
    }

    /**
     * True if instruction should be displayed as highlighted.
     * @return true if instruction should be displayed as highlighted, false otherwise.
     */
    @Bindable
    public boolean isHighlighted() {
        return this.highlighted;
    }

    /**
     * Return the distance of the guidance instruction.
     * @return the distance.
     */
    public Distance getDistance() {
        return this.model.getDistance();
    }

    /**
     * Guidance instruction model.
     * @return guidance instruction model.
     */
    public GuidanceInstructionModel getModel() {
        return this.model;
    }

    /**
     * Title of the instruction.
     * @return title of the instruction.
     */
    public String getTitle() {
        return this.model.getInstruction().getText();
    }

    /**
     * Subtitle of the instruction.
     * @return subtitle of the instruction.
     */
    public String getSubtitle() {
        return this.model.getInstruction().getNextStreetName();
    }

    /**
     * Invoked to set highlight state on the entry.
     * @param highlighted true to set entry as highlighted, false otherwise.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Bound views only see the new value after this notification. The id must stay the one the
        // binding layer uses for this property.
        this.notifyPropertyChanged(627);
    }
}
