/*
 * Backs a closable panel that lists guidance instructions by wrapping an itinerary view model and
 * exposing its entries as a bindable list. Each time the panel opens, setOpen pauses any previous
 * itinerary, builds a fresh one through recreateItinerary and resumes it, while closing only
 * pauses it. A property callback relays instruction-list changes from the current itinerary to
 * this object's own observers. dismiss also tells the listener that the panel was closed.
 */
package com.fenlerix.navigation.viewmodels.jalvenor;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.fenlerix.androidCommons.viewModel.maincontainer.ClosablePanelViewModel;
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService;
import com.fenlerix.navigation.services.converters.GuidanceInstructionConverter;
import com.fenlerix.navigation.services.converters.GuidanceItineraryConverter;
import com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel;
import com.fenlerix.navigation.viewmodels.itinerary.GuidanceItineraryViewModel;

public class JalveNorViewModel extends BaseObservable implements ClosablePanelViewModel {

    private final GuidanceInfoService guidanceInfoService;
    private final GuidanceInstructionConverter instructionConverter;
    private final GuidanceItineraryConverter itineraryConverter;
    private final JalveNorViewModelListener listener;

    private GuidanceItineraryViewModel itineraryViewModel;

    private boolean open;

    public JalveNorViewModel(GuidanceInfoService guidanceInfoService,
                             GuidanceInstructionConverter instructionConverter,
                             GuidanceItineraryConverter itineraryConverter,
                             JalveNorViewModelListener listener) {
        this.guidanceInfoService = guidanceInfoService;
        this.instructionConverter = instructionConverter;
        this.itineraryConverter = itineraryConverter;
        this.listener = listener;
        recreateItinerary();
    }

    /**
     * Detaching the callback from the old itinerary first stops a discarded instance from still
     * relaying list changes here. The notification then makes bindings re-read getInstructions
     * from the new instance.
     */
    private void recreateItinerary() {
        if (this.itineraryViewModel != null) {
            this.itineraryViewModel.removeOnPropertyChangedCallback(itineraryCallback);
        }
        this.itineraryViewModel = new GuidanceItineraryViewModel(
                this.guidanceInfoService,
                this.itineraryConverter,
                this.instructionConverter);
        this.itineraryViewModel.addOnPropertyChangedCallback(itineraryCallback);
        // 405: binding id of the instruction list property
        notifyPropertyChanged(405);
    }


    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor calls recreateItinerary.
     */
    private final Observable.OnPropertyChangedCallback itineraryCallback =  new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == 405) {
                notifyPropertyChanged(405);
            }
        }
    };

    @Override
    @Bindable
    public boolean isOpen() {
        return open;
    }

    @Override
    public void close() {
        setOpen(false);
    }

    @Bindable
    public ObservableList<GuidanceInstructionListEntryViewModel> getInstructions() {
        // The itinerary is never null after construction, because the constructor always builds
        // one.
        return this.itineraryViewModel.getEntries();
    }

    public void setOpen(boolean open) {
        boolean wasOpen = this.open;
        this.open = open;

        if (open) {
            // Reopening while already open pauses the old itinerary before it is replaced, so it
            // does not stay resumed.
            if (wasOpen) {
                this.itineraryViewModel.onPause();
            }
            recreateItinerary();
            this.itineraryViewModel.onResume();
        } else {
            this.itineraryViewModel.onPause();
        }

        // 647: binding id of the open state property
        notifyPropertyChanged(647);
    }

    /**
     * Unlike close, this also reports the closing to the listener, after the state change.
     */
    public void dismiss() {
        setOpen(false);
        listener.onClosed();
    }

    public void toggleOpen() {
        setOpen(!open);
    }

    public interface JalveNorViewModelListener {
        void onClosed();
    }

}
