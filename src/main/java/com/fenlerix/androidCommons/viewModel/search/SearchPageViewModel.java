/*
 * Exposes a search page model to Android data binding: the bindable getters read the model's
 * query, type and state on each call, and the setters pass user input back to the model. The
 * constructor attaches the internal search listener to the model and calls update once. The host
 * must pair registerListeners and unregisterListeners, which attach and detach the connectivity
 * listener. Back and result events go to an optional host listener. findParking sends the initial
 * search through the tracking aspect, which calls back into runInitialSearch through the closure.
 */
package com.fenlerix.androidCommons.viewModel.search;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.connectivity.ConnectivityService;
import com.fenlerix.coyote.services.connectivity.ConnectivityService.ConnectivityServiceListener;
import com.fenlerix.coyote.services.destination.DistanceComputerService;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.tracklytics.TracklyticsAspect;
import com.fenlerix.tracklytics.events.MacroTrackingAttribute;
import com.fenlerix.tracklytics.events.MacroTrackingAttributes;
import com.fenlerix.tracklytics.events.TrackEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tools.netsense.com.offlineMaps.BR;

public class SearchPageViewModel extends BaseObservable {

    /**
     * Built once in the static initializer; each findParking call pairs it with this instance to
     * form the join point.
     */
    private static JoinPoint.StaticPart findParkingStaticPart;

    /**
     * May stay null; onBack and notifyResultSelected both check it before calling.
     */
    SearchPageViewModel$SearchPageViewModelListener listener;
    private ConnectivityService.ConnectivityServiceListener connectivityListener = new ConnectivityListener(this);
    private SearchListener searchListener = new SearchListener(this);
    SearchObserver observer = new SearchObserver(this);
    ObservableArrayList<SearchResultViewModel> searchResults = new ObservableArrayList<>();
    SearchPageModel model;
    FavoriteRepository favoriteRepository;
    private ConnectivityService connectivityService;
    DistanceComputerService distanceComputer;

    private String initialQuery;

    static {
        // static part of the findParking() join point, handed to the tracking aspect
        Factory factory = new Factory("SearchPageViewModel.java", SearchPageViewModel.class);
        findParkingStaticPart = factory.a("method-execution", factory.a("1", "findParking",
                "com.fenlerix.androidCommons.viewModel.search.SearchPageViewModel", "", "", "", "void"), 233);
    }

    public SearchPageViewModel(SearchPageModel model, ConnectivityService connectivityService, FavoriteRepository favoriteRepository, DistanceComputerService distanceComputer, String initialQuery) {
        this.model = model;
        this.favoriteRepository = favoriteRepository;
        this.connectivityService = connectivityService;
        this.distanceComputer = distanceComputer;
        this.initialQuery = initialQuery;
        model.setListener(searchListener);
        // update also runs in registerListeners, so the page refreshes at construction and again
        // at each registration.
        searchListener.update();
    }

    public final void setListener(SearchPageViewModel$SearchPageViewModelListener listener) {
        this.listener = listener;
    }

    @Bindable
    public final boolean isHistorySearch() {
        return model.getSearchType() == SearchPageModel.SearchType.HISTORY;
    }

    @Bindable
    public final ObservableArrayList<SearchResultViewModel> getResults() {
        // Outside the RESULTS state a fresh empty list is returned, so bound views show nothing
        // while searching, on error or with no results; searchResults itself is left untouched.
        if (model.getSearchState() == SearchPageModel.SearchState.RESULTS) {
            return searchResults;
        }
        return new ObservableArrayList<>();
    }

    @Bindable
    public final String getQuery() {
        return model.getCurrentQuery();
    }

    @Bindable
    public final boolean isQueryEmpty() {
        // Requires the model's current query to be non-null; an empty string gives true.
        return model.getCurrentQuery().length() == 0;
    }

    @Bindable
    public final void setQuery(String value) {
        // value must be non-null; setting the same text again returns before refineSearch, so no
        // repeated search or notifications follow.
        if(value.equals(model.getCurrentQuery())){
            return;
        }
        model.refineSearch(value);
        // Both properties are notified because isQueryEmpty is derived from the same model text.
        notifyPropertyChanged(BR.queryEmpty);
        notifyPropertyChanged(BR.query);
    }

    public final SearchErrorCode getError() {
        return model.getErrorCode();
    }

    public final void clearQuery() {
        setQuery("");
    }

    public final void submitQuery() {
        String query = model.getCurrentQuery();
        // An empty query is ignored, so submitting a cleared field does nothing.
        if (!query.isEmpty()) {
            model.submitSearch(query);
        }
    }

    public final void onBack() {
        // In a refined search, back only cancels the refinement and keeps the page open; otherwise
        // the host is asked to leave, if a listener is set.
        if (model.getSearchType() == SearchPageModel.SearchType.REFINED_SEARCH) {
            model.cancelRefinement();
        } else if (listener != null) {
            listener.onBackRequested();
        }
    }

    @Bindable
    public final boolean isSearching() {
        return model.getSearchState() == SearchPageModel.SearchState.SEARCHING;
    }

    @Bindable
    public final boolean isNoResults() {
        return model.getSearchState() == SearchPageModel.SearchState.NO_RESULTS;
    }
    @Bindable
    public final boolean isError() {
        return model.getSearchState() == SearchPageModel.SearchState.ERROR;
    }

    public final void registerListeners() {
        connectivityService.addListener(connectivityListener);
        searchListener.update();
    }

    public final void unregisterListeners() {
        connectivityService.removeListener(connectivityListener);
    }

    @Bindable
    public final boolean isConnected() {
        return connectivityService.isConnected();
    }

    /**
     * Static so the closure can call it with the instance taken from its state array; it starts
     * the search with the query given at construction.
     */
    static final void runInitialSearch(SearchPageViewModel target) {
        target.model.startSearch(target.initialQuery);
    }

    /**
     * Starts the initial search, woven through the tracking aspect.
     * @throws Throwable
     */
    @MacroTrackingAttributes(value = @MacroTrackingAttribute(value = "UserLocation"))
    @TrackEvent(value = "FindParkingClicked")
    public void findParking() throws Throwable {
        // The join point carries this instance as both this and target, matching the static part
        // built above.
        JoinPoint joinPoint = Factory.makeJP(findParkingStaticPart, this, this);
        TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
        // Order matters: the closure's run reads index 0 as the view model, so this must stay
        // first.
        Object[] state = {this, joinPoint};
        aspect.weaveJoinPoint(new SearchPageViewModel$AjcClosure1(state).a(69648));
    }

    /**
     * With a null listener the selection does nothing.
     */
    static void notifyResultSelected(SearchPageViewModel target, SearchResult result) {
        if (target.listener != null) {
            target.listener.onResultSelected(result);
        }
    }
}
