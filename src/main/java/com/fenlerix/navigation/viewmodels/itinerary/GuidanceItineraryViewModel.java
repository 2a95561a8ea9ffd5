package com.fenlerix.navigation.viewmodels.itinerary;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;
import com.fenlerix.coyote.maps.model.itinerary.GuidanceItineraryEntity;
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionModel;
import com.fenlerix.navigation.models.itinerary.GuidanceItineraryModel;
import com.fenlerix.navigation.services.converters.GuidanceInstructionConverter;
import com.fenlerix.navigation.services.converters.GuidanceItineraryConverter;
import com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel;

/**
 * View model representing a whole itinerary.
 */
public class GuidanceItineraryViewModel extends BaseObservable implements GuidanceInfoService.GuidanceItineraryServiceListener, GuidanceInfoService.GuidanceInstructionServiceListener {

    /**
     * The view model is attached to this service only between onResume and onPause.
     */
    private GuidanceInfoService infoService;
    private GuidanceInstructionModel currentInstruction;
    /**
     * onItineraryUpdated replaces this list object instead of editing it in place. Code that holds
     * the old reference will not see later changes.
     */
    private ObservableList<GuidanceInstructionListEntryViewModel> entries = new ObservableArrayList<GuidanceInstructionListEntryViewModel>();
    private GuidanceItineraryConverter itineraryConverter;
    private GuidanceInstructionConverter instructionConverter;

    /**
     * Constructor.
     * @param infoService guidance information service to use.
     * @param itineraryConverter converter that can create a view model from an itinerary.
     * @param instructionConverter converter that can create a view model from an instruction.
     */
    public GuidanceItineraryViewModel(GuidanceInfoService infoService, GuidanceItineraryConverter itineraryConverter, GuidanceInstructionConverter instructionConverter) {
        this.infoService = infoService;
        this.itineraryConverter = itineraryConverter;
        this.instructionConverter = instructionConverter;
    }

    /**
     * Returns list of items for this itinerary.
     * @return list of items for this itinerary.
     */
    @Bindable
    public ObservableList<GuidanceInstructionListEntryViewModel> getEntries() {
        return entries;
    }

    /**
     * Removes the entries up to and including the current instruction, if it is in the itinerary.
     */
    private void removePassedInstructions() {
        // A null current instruction, meaning no instruction update has arrived yet, leaves the
        // list unchanged.
        GuidanceInstructionModel guidanceInstructionModel = this.currentInstruction;
        if (guidanceInstructionModel == null) {
            return;
        }
        int instructionIndex = -1;
        // Entries are matched by equals on the underlying instruction. Only the first match
        // counts.
        for (int i = 0;i < entries.size();i++) {
            GuidanceInstructionListEntryViewModel entry = entries.get(i);
            if (entry.getModel().getInstruction().equals(guidanceInstructionModel.getInstruction())) {
                instructionIndex = i;
                break;
            }
        }
        if ( instructionIndex != -1 ) {
            // Removes the matched entry and everything before it. A match at index 2 removes 3
            // entries from the front. With no match, the list and its highlights stay unchanged.
            for ( int i = 0; i < instructionIndex + 1; i++ ) {
                this.entries.remove(0);
            }
            // Alternation is recomputed so it restarts from the new first entry.
            refreshHighlights();
        }
    }

    /**
     * Update highlights of entries in the list.
     */
    private void refreshHighlights() {
        for (int i = 0;i < this.entries.size();i++) {
            GuidanceInstructionListEntryViewModel guidanceInstructionListEntryViewModel = this.entries.get(i);
            // Odd positions are highlighted: index 0 off, 1 on, 2 off. Highlighting depends only
            // on position, so it must be recomputed whenever entries shift.
            guidanceInstructionListEntryViewModel.setHighlighted((i & 1) != 0);
        }
    }

    @Override
    public void onInstructionUpdated(GuidanceInstructionEntity instructionEntity) {
        // The converted instruction is kept so a later itinerary update can also be trimmed
        // against it.
        currentInstruction = instructionConverter.convert(instructionEntity);
        removePassedInstructions();
    }

    @Override
    public void onItineraryUpdated(GuidanceItineraryEntity itineraryEntity) {
        // Every itinerary update rebuilds all entries from scratch. Highlights and trimming are
        // then reapplied.
        GuidanceItineraryModel itineraryModel = itineraryConverter.convert(itineraryEntity);
        ObservableArrayList<GuidanceInstructionListEntryViewModel> entries = new ObservableArrayList<GuidanceInstructionListEntryViewModel>();
        for (GuidanceInstructionModel instructionModel : itineraryModel.getInstructions()) {
            entries.add(new GuidanceInstructionListEntryViewModel(instructionModel, 0));
        }
        this.entries = entries;
        // Sets the alternation for the full list. If trimming then removes entries, it runs again.
        refreshHighlights();
        // Trims against the last instruction received, which may have arrived before this
        // itinerary.
        removePassedInstructions();
        // The list reference changed, so bindings must be told to fetch getEntries again.
        this.notifyPropertyChanged(405);
    }

    /**
     * Invoke when view bound to this view model is paused.
     */
    public void onPause() {
        // Must stay paired with the registrations in onResume so no callbacks arrive while the
        // view is paused.
        infoService.unregisterItineraryListener(this);
        infoService.unregisterInstructionListener(this);
    }

    /**
     * Invoke when view bound to this view model is resumed.
     */
    public void onResume() {
        infoService.registerInstructionListener(this, true);
        infoService.registerItineraryListener(this, true);
    }

}
