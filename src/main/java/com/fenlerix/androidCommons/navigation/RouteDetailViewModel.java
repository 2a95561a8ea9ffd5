/*
 * Adapts a route detail model to data binding. It keeps an editable copy of the model's road
 * options, wraps the model's itinerary list in item view models with a selected index, and
 * forwards user actions to a listener or back to the model. It registers itself as the model's
 * listener in the constructor, so model callbacks for reset, results and destination changes
 * refresh its state and fire binding notifications. The three option view models read and write
 * the local copy through lambdas. Edits reach the model only when applyOptions finds a difference.
 * The selected index starts at -1 and is set to 0 or -1 on each result.
 */
package com.fenlerix.androidCommons.navigation;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.navigation.RouteDetailModel;
import com.fenlerix.coyote.navigation.RouteDetailModel.RouteDetailModelListener;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.utils.VoidAction;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import tools.netsense.com.offlineMaps.BR;

/**
 * Route detail view's view model.
 */
public class RouteDetailViewModel extends BaseObservable implements RouteDetailModel.RouteDetailModelListener {

    private final RouteDetailModel routeDetailModel;
    /**
     * Optional. Every use checks it for null, so with no listener the events are dropped.
     */
    private RouteDetailViewModel$RouteDetailViewModelListener listener;
    /**
     * Working copy of the model's options, replaced by a clone in refreshOptions; the option
     * lambdas assign the result of the with methods to it.
     */
    private RoadOptions roadOptions;

    /** boolean to determine if user asked to start itinerary from details */
    private boolean startRequested;
    private boolean detailsDisplayed;
    /**
     * Set once by the dismiss action and never cleared here; once set, it turns canStartItinerary
     * false.
     */
    private boolean dismissed;

    private String routeSummary;
    private final RouteOptionViewModel tollOption;
    private final RouteOptionViewModel highwayOption;
    private final RouteOptionViewModel ferryOption;
    private final List<String> addressLines;
    private List<ItineraryViewModel> itineraries;
    private int selectedItineraryIndex;

    public RouteDetailViewModel(RouteDetailModel routeDetailModel) {
        this.routeDetailModel = routeDetailModel;
        startRequested = false;
        detailsDisplayed = false;
        // Each lambda reads roadOptions at call time, so it relies on refreshOptions below having
        // filled the field. The setter replaces the copy and notifies the roadOptions binding.
        tollOption = new RouteOptionViewModel(() -> roadOptions.isTollRoadAllowed(), (value) -> {
            roadOptions = roadOptions.withTollRoadAllowed(value);
            notifyPropertyChanged(BR.roadOptions);
        });
        highwayOption = new RouteOptionViewModel(() -> roadOptions.isHighwayAllowed(), (value) -> {
            roadOptions = roadOptions.withHighwayAllowed(value);
            notifyPropertyChanged(BR.roadOptions);
        });
        ferryOption = new RouteOptionViewModel(() -> roadOptions.isDirtRoadAllowed(), (value) -> {
            roadOptions = roadOptions.withDirtRoadAllowed(value);
            notifyPropertyChanged(BR.roadOptions);
        });
        itineraries = new ArrayList<>();
        selectedItineraryIndex = -1;
        // Runs after the option models are built, because refreshOptions notifies them.
        refreshOptions();
        this.routeDetailModel.setListener(this);
        // The destination is formatted once; onDestinationChanged only notifies and does not
        // rebuild these lines.
        addressLines = AddressFormatter.format(this.routeDetailModel.getDestination().getAddress());
    }

    @Override
    public final void onRouteReset() {
        // A model reset discards unapplied edits by recloning the model's options before the
        // listener hears onOptionsReset.
        refreshOptions();
        if (listener != null) {
            listener.onOptionsReset();
        }
    }

    @Override
    public final void onResultUpdated() {
        // Each model itinerary is wrapped in a new ItineraryViewModel and selection moves to the
        // first one. Three results give index 0; an empty or null list gives -1. A previous
        // selection is not kept.
        if (routeDetailModel.getItineraries() != null) {
            itineraries = StreamSupport.stream(routeDetailModel.getItineraries()).map(ItineraryViewModel::new).collect(Collectors.toList());
            selectedItineraryIndex = itineraries.size() > 0 ? 0 : -1;
        } else {
            itineraries = new ArrayList<>();
            selectedItineraryIndex = -1;
        }

        // The summary holds the model's error message, or null when there is no error, so a
        // successful result clears an earlier message.
        routeSummary = routeDetailModel.getError() != null ? routeDetailModel.getError().getMessage() : null;

        if (listener != null) {
            listener.onItinerariesUpdated();
        }
        // notifyChange refreshes every bindable property at once, since the count, the items and
        // the selection may all have changed.
        notifyChange();
    }

    @Bindable
    public final boolean isRouteRunning() {
        return routeDetailModel.isComputing();
    }

    @Bindable
    public final boolean isStartRequested() {
        return startRequested;
    }

    @Bindable
    public final List<ItineraryViewModel> getItineraries() {
        return itineraries;
    }

    @Bindable
    public final int getItineraryCount() {
        return itineraries.size();
    }

    @Bindable
    public final String getRouteSummary() {
        return routeSummary;
    }

    @Override
    public final void onDestinationChanged() {
        notifyChange();
    }

    /** Updates options models according to the current options state. */
    private void refreshOptions() {
        // Cloning keeps edits away from the model's own options until applyOptions sends a fresh
        // clone back.
        roadOptions = routeDetailModel.getRoadOptions().clone();

        tollOption.notifyChange();
        highwayOption.notifyChange();
        ferryOption.notifyChange();
        notifyPropertyChanged(BR.roadOptions);
    }

    /** Cancel options changes, and hide detail view */
    public final void cancelChanges() {
        resetEditing();
    }

    /** Apply options changes */
    public final void applyOptions() {
        RoadOptions atStart = routeDetailModel.getRoadOptions();
        // Compares the model's current options with the edited copy on all three flags; any single
        // difference counts as a change.
        boolean optionsChanged = (atStart.isHighwayEnabled() != roadOptions.isHighwayAllowed())
                || (atStart.isFerryEnabled() != roadOptions.isDirtRoadAllowed())
                || (atStart.isTollEnabled() != roadOptions.isTollRoadAllowed());

        if (optionsChanged) {
            // The copy is cloned again so later edits to the working copy do not touch the options
            // just handed to the model. The panel is then hidden without recloning.
            routeDetailModel.setRoadOptions(roadOptions.clone());
            setDetailsVisible(false);
        } else {
            // With no change, the edits are reverted and the panel hidden, the same as
            // cancelChanges.
            resetEditing();
        }
    }

    public final void setListener(RouteDetailViewModel$RouteDetailViewModelListener listener) {
        this.listener = listener;
        // A new listener gets onItinerariesUpdated at once, so it can sync with results that
        // arrived before it was attached.
        if (this.listener != null) {
            this.listener.onItinerariesUpdated();
        }
    }

    private void resetEditing() {
        refreshOptions();
        setDetailsVisible(false);
    }

    public final RouteOptionViewModel getTollOption() {
        return tollOption;
    }

    public final RouteOptionViewModel getHighwayOption() {
        return highwayOption;
    }

    public final RouteOptionViewModel getFerryOption() {
        return ferryOption;
    }

    public final String getFirstAddressLine() {
        if (addressLines.size() > 0) {
            return addressLines.get(0);
        } else {
            return "";
        }
    }

    /**
     * Absent lines yield an empty string rather than null; for example, a one-line address gives
     * an empty second line.
     */
    public final String getSecondAddressLine() {
        if (addressLines.size() > 1) {
            return addressLines.get(1);
        } else {
            return "";
        }
    }

    @Bindable
    public final boolean isRouteValid() {
        return routeDetailModel.isFavorite();
    }

    /**
     * Checks if some itineraries are loaded.
     * @return true if there is itineraries, false otherwise
     */
    @Bindable
    public final boolean hasItineraries() {
        // Reads the model's list directly, not the wrapped itineraries field, so it follows the
        // model even before onResultUpdated has run.
        List<Itinerary> itineraries = routeDetailModel.getItineraries();
        return itineraries != null && itineraries.size() > 0;
    }

    /**
     * Checks if the container is not dismissed and itineraries are loaded.
     * @return true if an itinerary can be started, false otherwise
     */
    @Bindable
    public final boolean canStartItinerary() {
        return !dismissed && hasItineraries();
    }

    /**
     * Allows dismiss container.
     * @return dismiss action
     */
    public final VoidAction getDismissAction() {
        // The returned action is idempotent: only its first run sets dismissed and notifies
        // canStartItinerary.
        return () -> {
            if (!dismissed) {
                dismissed = true;
                notifyPropertyChanged(BR.canStartItinerary);
            }
        };
    }

    /**
     * Asks for route start.
     */
    public final void requestStart() {
        // Without a listener the request is ignored and startRequested stays false.
        if (listener != null) {
            startRequested = true;
            listener.onRouteUpdated();
        }
    }

    public final void onRouteStateChanged() {
        // The listener hears state changes only when the model is not a favorite, but the
        // routeValid binding is notified in both cases.
        if (!routeDetailModel.isFavorite() && listener != null) {
            listener.onRouteStateChanged();
        }
        notifyPropertyChanged(BR.routeValid);
    }

    /**
     * Forces a refresh on the listener.
     */
    public final void refreshListener() {
        if (listener != null) {
            listener.onRouteUpdated();
        }
    }

    /**
     * Request starting one of the received itineraries.
     */
    public final void startSelectedItinerary() {
        if (listener != null) {
            // Bounds are checked because selectItinerary stores any row. A -1 or out-of-range
            // index starts nothing.
            if (selectedItineraryIndex >= 0 && selectedItineraryIndex < itineraries.size()) {
                new StringBuilder("Requesting start itinerary on itinerary number ").append(selectedItineraryIndex);
                listener.onItineraryStartRequested(itineraries.get(selectedItineraryIndex).getItinerary());
            } else {
                new StringBuilder("Trying to request itinerary starting with empty itineraries or outside scope (").append(selectedItineraryIndex).append(")");
            }
        }
    }

    /**
     * Selects the given itinerary row number.
     * @param row selected itinerary row number
     */
    public final void selectItinerary(int row) {
        // Reselecting the current row does nothing, so the listener and bindings fire only on a
        // real change. The row itself is stored unchecked.
        if (selectedItineraryIndex != row) {
            this.selectedItineraryIndex = row;
            if (listener != null) {
                listener.onItinerarySelected(row);
            }
            notifyPropertyChanged(BR.selectedItinerary);
            notifyPropertyChanged(BR.selectedItineraryIndex);
        }
    }

    /**
     * Gets the selected itinerary row number.
     * @return selected itinerary row number
     */
    @Bindable
    public final int getSelectedItineraryIndex() {
        return selectedItineraryIndex;
    }

    /**
     * Shows route details.
     */
    public final void showDetails() {
        setDetailsVisible(true);
    }

    /**
     * Sets the details visible status.
     * @param visible true if we are currently in details view, false otherwise.
     */
    private void setDetailsVisible(boolean visible) {
        detailsDisplayed = visible;
        notifyPropertyChanged(BR.detailsVisible);
    }

    @Bindable
    public final boolean isDetailsVisible() {
        return detailsDisplayed;
    }

    /**
     * Recalculate current route.
     */
    public final void recalculateRoute() {
        routeDetailModel.cancelComputing();
    }

    /**
     * Cancel current route.
     */
    public final void cancelRoute() {
        routeDetailModel.computeItinerary();
    }

    @Bindable
    public final ItineraryViewModel getFirstItinerary() {
        return getItineraryAt(0);
    }

    @Bindable
    public final ItineraryViewModel getSecondItinerary() {
        return getItineraryAt(1);
    }

    @Bindable
    public final ItineraryViewModel getThirdItinerary() {
        return getItineraryAt(2);
    }

    /**
     * Backs the fixed first, second and third slots. Positions past the end give null; for
     * example, the third slot is null when there are two itineraries.
     */
    private ItineraryViewModel getItineraryAt(int position) {
        if (position >= 0 && position < itineraries.size()) {
            return itineraries.get(position);
        }
        return null;
    }

    @Bindable
    public final Itinerary getSelectedItinerary() {
        if (selectedItineraryIndex >= 0 && selectedItineraryIndex < itineraries.size()) {
            return itineraries.get(selectedItineraryIndex).getItinerary();
        }
        return null;
    }
}
