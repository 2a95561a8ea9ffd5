package com.fenlerix.androidCommons.navigation;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.fenlerix.coyote.navigation.RouteDetailModel;

/**
 * Persistent view model for RouteDetail.
 */

public class RouteDetailPersistantViewModel extends AndroidViewModel {

    /**
     * Kept here so the route detail view model outlasts configuration changes along with this
     * AndroidViewModel.
     */
    private RouteDetailViewModel routeDetailViewModel;

    /**
     * Must be set before this view model is cleared, since onCleared calls release on it without a
     * null check.
     */
    private RouteDetailModel routeDetailModel;

    public RouteDetailPersistantViewModel(Application application) {
        super(application);
    }

    /**
     * Sets the view model relative to the view.
     * @param routeDetailViewModel route detail view model
     */
    public final void setRouteDetailViewModel(RouteDetailViewModel routeDetailViewModel) {
        this.routeDetailViewModel = routeDetailViewModel;
    }

    public final RouteDetailViewModel getRouteDetailViewModel() {
        return routeDetailViewModel;
    }

    public final void setRouteDetailModel(RouteDetailModel routeDetailModel) {
        this.routeDetailModel = routeDetailModel;
    }

    public final RouteDetailModel getRouteDetailModel() {
        return routeDetailModel;
    }

    // Releases routeDetailModel when this view model is cleared.
    @Override
    protected void onCleared() {
        super.onCleared();
        routeDetailModel.release();
    }
}
