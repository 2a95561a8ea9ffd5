/*
 * Declares an abstract data binding with no view fields that holds five bound variables in
 * protected fields: theme resources, a float progress, a mute view model, a layout helper and an
 * alert list view model. A subclass fills them through the abstract setters, and the constructor
 * reserves four local observer slots in the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import alerting2.AlertLayoutHelper;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

public abstract class AlertBinding2 extends ViewDataBinding {

    protected MapThemeResources routeInfo;

    protected float progress;

    protected AlertMuteViewModel alertState;

    protected AlertLayoutHelper alertStatus;

    protected AlertListViewModel alertViewModel;

    protected AlertBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 4);
    }
    public abstract void setRouteInfo(@Nullable MapThemeResources routeInfo);
    public abstract void setProgress(float progress);
    public abstract void setAlertState(@Nullable AlertMuteViewModel alertState);
    public abstract void setAlertStatus(@Nullable AlertLayoutHelper alertStatus);
    public abstract void setAlertViewModel(@Nullable AlertListViewModel alertViewModel);

}
