/*
 * Presents a RouteDetailModel to data binding and to any number of RouteDetailViewModelListeners.
 * The constructor registers this object as the model's only listener. Each model update rebuilds
 * the ItineraryViewModel list and resets the selection to the first entry. It then sets an error
 * label or, for violated road options, shows one warning dialog that blocks confirmation until
 * dismissed. Road options are edited on a draft through three RouteOptionViewModel toggles and
 * reach the model only through saveOptions; that starts a recompute, whose restart callback
 * reloads the draft from the model.
 */
package com.fenlerix.navigation.models.route;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.coyote.maps.R;
import com.fenlerix.coyote.maps.model.itinerary.ViolatedRoadOptions;
import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.services.itinerary.Itinerary;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import kotlin.Pair;

public class RouteDetailViewModel extends BaseObservable implements RouteDetailModel.RouteDetailModelListener {
    /**
     * Listeners are kept in a list, and each event goes to all of them in the order they were
     * added.
     */
    public interface RouteDetailViewModelListener {
        void onItineraryChosen(Itinerary itinerarySuggested);

        // trigger when changing itinerary
        void onSelectedIndexChanged(int index);

        void onUpdated();

        void onFavoriteRemoved();

        void onConfirmed();

        void onRouteRestarted();
    }

    private final RouteDetailModel model;

    /**
     * -1 means nothing is selected; the value is reset whenever the itineraries are rebuilt.
     */
    private int selectedIndex;

    private String errorLabel;

    /**
     * Stays null if the destination or its address was missing at construction; the address
     * getters then return empty strings.
     */
    private List<String> addressLines = null;

    private List<ItineraryViewModel> itineraries;

    private final List<RouteDetailViewModelListener> listeners = new ArrayList<>();

    private boolean confirmed;

    private boolean dialogShown;

    private boolean loading;

    private boolean saving;

    /**
     * Draft of the road options that the toggles edit; the model's options stay untouched until
     * saveOptions.
     */
    private RoadOptions editedOptions;

    private final RouteOptionViewModel firstOption;

    private final RouteOptionViewModel secondOption;

    private final RouteOptionViewModel thirdOption;

    private final AsyncActivityOperationService asyncOperationService;

    private final DialogService dialogService;

    private final Resources resources;

    public RouteDetailViewModel(RouteDetailModel model,
                                DialogService dialogService,
                                AsyncActivityOperationService asyncOperationService,
                                Resources resources) {
        this.model = model;
        this.confirmed = false;
        this.saving = false;
        // The toggles hold no state of their own: they read and write editedOptions through these
        // callbacks, so their values follow whichever draft is current.
        this.firstOption = new RouteOptionViewModel(
                () -> RouteDetailViewModel.this.isFirstOptionEnabled(),
                flag -> RouteDetailViewModel.this.applyFirstOption(flag));

        this.secondOption = new RouteOptionViewModel(
                () -> RouteDetailViewModel.this.isSecondOptionEnabled(),
                flag -> RouteDetailViewModel.this.applySecondOption(flag));

        this.thirdOption = new RouteOptionViewModel(
                () -> RouteDetailViewModel.this.isThirdOptionEnabled(),
                flag -> RouteDetailViewModel.this.applyThirdOption(flag));

        this.dialogService = dialogService;
        this.asyncOperationService = asyncOperationService;
        this.resources = resources;

        this.dialogShown = false;

        this.itineraries = new ArrayList<>();
        this.selectedIndex = -1;

        // Must run before setListener, so editedOptions exists before any model callback or toggle
        // read; it needs model.getRoadOptions to be non-null.
        reloadOptions();
        model.setListener(this);

        // The address lines are computed only here; a later destination change does not rebuild
        // them.
        if(model.getDestination() != null && model.getDestination().getAddress() != null) {
            addressLines = AddressFormatter.getAddressLines(model.getDestination().getAddress());
        }
    }

    /**
     * Static, so the dialog callback passes this instance explicitly. Clearing dialogShown
     * re-enables confirmation and allows a later warning dialog. Listeners then get the update
     * that was held back while the dialog was open.
     */
    public static void onValidationDialogDismissed(RouteDetailViewModel self, DialogModel dialogModel) {
        self.dialogShown = false;
        self.notifyPropertyChanged(989);
        self.notifyListeners();
    }

    public static void onLoadingStarted(RouteDetailViewModel self) {
        // Notifies only on the change from false to true, so repeated calls cause no extra binding
        // refresh.
        if(!self.loading) {
            self.loading = true;
            self.notifyPropertyChanged(989);
        }
    }

    @Nullable
    private ItineraryViewModel getItineraryAt(int index) {
        // Out-of-range indexes give null, so with two itineraries getThirdItinerary returns null
        // instead of throwing.
        if(index < 0 || index >= itineraries.size()) {
            return null;
        }
        return itineraries.get(index);
    }

    @Bindable
    public int getItineraryCount() {
        return itineraries.size();
    }

    @Bindable
    public String getErrorLabel() {
        return errorLabel;
    }

    @Bindable
    public ItineraryViewModel getFirstItinerary() {
        return getItineraryAt(0);
    }

    @Bindable
    public ItineraryViewModel getSecondItinerary() {
        return getItineraryAt(1);
    }

    @Bindable
    public ItineraryViewModel getThirdItinerary() {
        return getItineraryAt(2);
    }

    @Bindable
    public List<ItineraryViewModel> getItineraries() {
        return itineraries;
    }

    public RouteOptionViewModel getSecondOption() {
        return secondOption;
    }

    public RouteOptionViewModel getFirstOption() {
        return firstOption;
    }

    public RouteOptionViewModel getThirdOption() {
        return thirdOption;
    }

    @Bindable
    public Itinerary getSelectedItinerary() {
        // selectItinerary stores any index without checking it, so this range check stops an
        // invalid index from throwing.
        if(selectedIndex < 0 || selectedIndex >= itineraries.size()) {
            return null;
        }
        return itineraries.get(selectedIndex).getItinerary();
    }

    @Bindable
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Bindable
    public boolean isConfirmEnabled() {
        model.getViolatedRoadOptions();
        // Needs no loading in progress, at least one itinerary in the model and no open warning
        // dialog; hasItineraries reads the model's list, not the mirrored one.
        return !loading && hasItineraries() && !dialogShown;
    }

    public boolean isFirstOptionEnabled() {
        return editedOptions.isHighwayAllowed();
    }

    @Bindable
    public boolean isFavorite() {
        return model.isFavorite();
    }

    public boolean isSecondOptionEnabled() {
        return editedOptions.isTollRoadAllowed();
    }

    public boolean isThirdOptionEnabled() {
        return editedOptions.isDirtRoadAllowed();
    }

    public void onFavoriteStateChanged() {
        // Listeners hear only of a removal, but the binding is refreshed whether or not the
        // destination is still a favorite.
        if(!isFavorite()) {
            for (RouteDetailViewModelListener listener : listeners) {
                listener.onFavoriteRemoved();
            }
        }
        notifyPropertyChanged(265);
    }

    public void confirm() {
        confirmed = true;
        for (RouteDetailViewModelListener listener : listeners) {
            listener.onConfirmed();
        }
    }

    /**
     * Rebroadcasts the confirmation without setting the confirmed flag, unlike confirm.
     */
    public void notifyConfirmed() {
        for (RouteDetailViewModelListener listener : listeners) {
            listener.onConfirmed();
        }
    }

    public void beginSaving() {
        setSaving(true);
    }

    public void saveOptions() {
        // prevent changing and recomputing road options when no change
        RoadOptions originalOptions = model.getRoadOptions();
        // For example, if the model allows highways and the draft does not, changed is true and
        // setRoadOptions restarts computation; its onRouteRestarted callback then reloads the
        // draft. If all three flags match, only the draft is reset.
        boolean changed = (originalOptions.isHighwayAllowed() != editedOptions.isHighwayAllowed()) ||
                (originalOptions.isDirtRoadAllowed() != editedOptions.isDirtRoadAllowed()) ||
               (originalOptions.isTollRoadAllowed() != editedOptions.isTollRoadAllowed());
        if(changed) {
            model.setRoadOptions(editedOptions.clone());
            setSaving(false);
        }
        else {
            reloadOptions();
            setSaving(false);
        }
    }

    @Bindable
    public boolean isSaving() {
        return saving;
    }

    public void cancelOptions() {
        reloadOptions();
        setSaving(false);
    }

    public void notifyItinerarySelected() {
        // Does nothing unless the selection points at an existing itinerary.
        if(listeners != null && selectedIndex >=0 && selectedIndex < itineraries.size()) {
            for (RouteDetailViewModelListener routeDetailViewModelListener : listeners) {
                routeDetailViewModelListener.onItineraryChosen(itineraries.get(selectedIndex).getItinerary());
            }
        }
    }

    public void cancelComputation() {
        model.cancel();
    }

    public void removeListener(RouteDetailViewModelListener listener) {
        listeners.remove(listener);
    }

    public void computeRoute() {
        model.computeItinerary();
    }

    public void selectItinerary(int index) {
        // Reselecting the current index sends no events, and the index is not range-checked.
        if(selectedIndex != index) {
            selectedIndex = index;
            for (RouteDetailViewModelListener routeDetailViewModelListener : listeners) {
                routeDetailViewModelListener.onSelectedIndexChanged(index);
            }
            notifyPropertyChanged(848);
            notifyPropertyChanged(849);
        }
    }

    private void setSaving(boolean saving) {
        this.saving = saving;
        notifyPropertyChanged(410);
    }

    private void reloadOptions() {
        // Discards unsaved toggle changes and makes each toggle re-read its value.
        this.editedOptions = this.model.getRoadOptions().clone();
        this.firstOption.notifyChange();
        this.secondOption.notifyChange();
        this.thirdOption.notifyChange();

        notifyPropertyChanged(735);
    }

    private void applyFirstOption(boolean flag) {
        // The result of the with call replaces the draft; nothing reaches the model until
        // saveOptions.
        editedOptions = editedOptions.withHighwayAllowed(flag);
        notifyPropertyChanged(735);
    }

    private void applySecondOption(boolean flag) {
        editedOptions = editedOptions.withTollRoadAllowed(flag);
        notifyPropertyChanged(735);
    }

    private void applyThirdOption(boolean flag) {
        editedOptions = editedOptions.withDirtRoadAllowed(flag);
        notifyPropertyChanged(735);
    }

    @Override
    public void onRouteRestarted() {
        reloadOptions();
        for (RouteDetailViewModelListener routeDetailViewModelListener : listeners) {
            routeDetailViewModelListener.onRouteRestarted();
        }
    }

    public void addListener(RouteDetailViewModelListener listener) {
        // Every registered listener, not only the new one, receives onUpdated after the addition.
        listeners.add(listener);
        for (RouteDetailViewModelListener itineraryViewModelListener : listeners) {
            itineraryViewModelListener.onUpdated();
        }
    }

    public String getSecondAddressLine() {
        if(addressLines != null && addressLines.size() > 1) {
            return addressLines.get(1);
        }
        else {
            return "";
        }
    }

    public String getFirstAddressLine() {
        if(addressLines != null && addressLines.size() > 0) {
            return addressLines.get(0);
        }
        else {
            return "";
        }
    }

    @Bindable
    public boolean hasItineraries() {
        List<Itinerary> i = model.getItineraries();
        return i != null && i.size() > 0;
    }

    @Bindable
    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public void onItinerariesUpdated() {
        // Any update rebuilds the list and moves the selection to the first itinerary, which
        // discards an earlier user choice; a null model list yields an empty list and -1.
        if(model.getItineraries() != null) {

            // model itinerary not null
            itineraries = StreamSupport.stream(model.getItineraries())
                    .map(ItineraryViewModel::new)
                    .collect(Collectors.toList());

            // selected index
            if(itineraries.size() > 0) {
                selectedIndex = 0;
            }
            else {
                selectedIndex = -1;
            }
        }
        else {
            itineraries = new ArrayList<>();
            selectedIndex = -1;
        }

        if(model.getError() != null) {

            // An error without violated options sets the label and notifies listeners. Violated
            // options clear the label and raise a warning dialog, but only if none is already
            // open.
            boolean dialogConfirmRequired = model.getError().getViolatedRoadOptions().isViolated();
            if(!dialogConfirmRequired) {
                errorLabel = model.getError().getLabel();
                notifyListeners();
            }
            else {
                errorLabel = null;
                if(!dialogShown) {
                    ViolatedRoadOptions violatedOptions  = model.getError().getViolatedRoadOptions();
                    dialogShown = true;
                    String msg;
                    // A blocked violation joins two string resources with a newline; otherwise a
                    // single message resource is used.
                    if(violatedOptions.getHasBlockedViolation()) {
                        Pair<Integer, Integer> labels = violatedOptions.resourcePair();
                        msg = resources.getString(labels.getFirst()) + "\n" + resources.getString(labels.getSecond());
                    }
                    else {
                        msg = resources.getString(violatedOptions.messageResource());
                    }

                    DialogBuilder dialogBuilder = dialogService.createBuilder();
                    dialogBuilder.setType(DialogType.WARNING)
                                 .clearTimeout()
                                 .setMessage(msg)
                                 .setTitle(R.string.warning);

                    dialogBuilder.setCancelButton("validate_button", (dialogModel) -> {
                        onValidationDialogDismissed(RouteDetailViewModel.this, dialogModel);

                    });
                    // Listeners are not notified in this branch; they are updated when
                    // onValidationDialogDismissed runs on dismissal.
                    asyncOperationService.showDialog(dialogBuilder.create());
                }

            }


        }
        else {
            notifyListeners();
        }
    }

    @Bindable
    public boolean isComputing() {
        return model.isComputing();
    }

    @Override
    public void onDestinationChanged() {
        notifyChange();
    }

    /**
     * Listeners are told first, then notifyChange refreshes every binding.
     */
    private void notifyListeners() {
        for (RouteDetailViewModelListener itineraryViewModelListener : listeners) {
            itineraryViewModelListener.onUpdated();
        }
        notifyChange();
    }
}
