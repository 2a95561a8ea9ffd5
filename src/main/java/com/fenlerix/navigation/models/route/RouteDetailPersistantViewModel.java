/*
 * Keeps a RouteDetailModel and its RouteDetailViewModel in an AndroidViewModel, so both survive
 * the hosting screen being recreated; clearing it disposes the model, which cancels its request.
 */
package com.fenlerix.navigation.models.route;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class RouteDetailPersistantViewModel extends AndroidViewModel {
    private RouteDetailViewModel viewModel;

    private RouteDetailModel model;

    public RouteDetailPersistantViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // setModel must have been called before this runs, because the model is dereferenced
        // without a check.
        model.dispose();
    }

    public void setModel(RouteDetailModel model) {
        this.model = model;
    }

    public void setViewModel(RouteDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public RouteDetailModel getModel() {
        return model;
    }

    public RouteDetailViewModel getViewModel() {
        return viewModel;
    }
}
