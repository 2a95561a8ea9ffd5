/*
 * Keeps an observable list of entry view models for the remaining itinerary steps. An itinerary
 * update rebuilds the whole list from the converted model, and an instruction update records the
 * current instruction. Both then drop every entry up to and including the first one whose action
 * equals that instruction's action. After each rebuild or removal, entries at odd positions are
 * marked selected to give alternating stripes.
 */
package com.fenlerix.androidCommons.viewModel.guidance.common;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.fenlerix.androidCommons.viewModel.guidance.jalvenor.GuidanceInstructionListEntryViewModel;
import com.fenlerix.coyote.converter.guidance.GuidanceInstructionConverter;
import com.fenlerix.coyote.converter.guidance.GuidanceItineraryConverter;
import com.fenlerix.coyote.entity.guidance.GuidanceInstructionEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceItineraryEntity;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionModel;
import com.fenlerix.coyote.model.guidance.GuidanceItineraryModel;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceInstructionServiceListener;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceItineraryServiceListener;

import tools.netsense.com.offlineMaps.BR;

/**
 * ViewModel for the itinerary display
 */
public class GuidanceItineraryViewModel extends BaseObservable
                                        implements GuidanceInfoService.GuidanceInstructionServiceListener,
                                        GuidanceInfoService.GuidanceItineraryServiceListener {

    private GuidanceItineraryConverter itineraryConverter;
    private GuidanceInstructionConverter instructionConverter;
    private GuidanceInfoService infoService;
    /**
     * Replaced by a new list on each itinerary update, so views must rebind through the entries
     * property rather than keep the old list.
     */
    private ObservableList<GuidanceInstructionListEntryViewModel> entries = new ObservableArrayList<>();

    /**
     * Kept across itinerary updates, so a list that arrives after an instruction is trimmed at
     * once.
     */
    private GuidanceInstructionModel currentInstruction;

    public GuidanceItineraryViewModel(GuidanceInfoService infoService,
                                      GuidanceItineraryConverter itineraryConverter,
                                      GuidanceInstructionConverter instructionConverter) {
        this.infoService = infoService;
        this.itineraryConverter = itineraryConverter;
        this.instructionConverter = instructionConverter;
    }

    public final void start() {
        this.infoService.addInstructionListener(this);
        this.infoService.addItineraryListener(this);
    }

    public final void stop() {
        this.infoService.removeItineraryListener(this);
        this.infoService.removeInstructionListener(this);
    }

    @Bindable
    public final ObservableList<GuidanceInstructionListEntryViewModel> getEntries() {
        return entries;
    }

    @Override
    public final void onItineraryUpdated(GuidanceItineraryEntity guidanceItineraryEntity) {
        // The converted model must be non-null, because its instruction list is iterated directly.
        GuidanceItineraryModel model = this.itineraryConverter.convertItinerary(guidanceItineraryEntity);
        ObservableList<GuidanceInstructionListEntryViewModel> newEntries = new ObservableArrayList<>();
        for (GuidanceInstructionModel instruction : model.getInstructions()) {
            newEntries.add(new GuidanceInstructionListEntryViewModel(instruction));
        }
        entries = newEntries;
        updateStriping();
        updateCurrentEntry();

        // Needed because the field now refers to a different list; removals in
        // updateCurrentEntry() act on the list itself, and the ObservableArrayList reports those
        // through its own list callbacks.
        notifyPropertyChanged(BR.entries);
    }

    @Override
    public final void onInstructionUpdated(GuidanceInstructionEntity instructionEntity) {
        currentInstruction =  instructionConverter.convertInstruction(instructionEntity);
        updateCurrentEntry();
    }

    private void updateCurrentEntry() {
        int indexToRemove = -1;
        GuidanceInstructionModel currentInstructionModel = currentInstruction;
        if (currentInstructionModel == null) {
            return;
        }
        // Finds the first entry whose action equals the current one; with no match the list stays
        // unchanged.
        for (int i = 0; i < entries.size(); i ++ ) {
            if (entries.get(i).getInstructionModel().getInstructionAction().equals(currentInstructionModel.getInstructionAction())) {
                indexToRemove = i;
                break;
            }
        }
        if (indexToRemove != -1) {
            // Removes indexToRemove + 1 items from the front. For example, with [A, B, C, D] and a
            // match at C (index 2), three removals leave [D].
            for (int i = 0; i < indexToRemove +1; i++) {
                entries.remove(0);
            }
            // Positions have shifted, so stripes are recomputed; in the example, D moves to index
            // 0 and becomes unselected.
            updateStriping();
        }
    }

    private void updateStriping() {
        for (int i = 0; i < entries.size(); i++) {
            // Odd indexes are selected, so indexes 0 to 3 give false, true, false, true.
            entries.get(i).setSelected( (i & 0x1) != 0);
        }
    }
}
