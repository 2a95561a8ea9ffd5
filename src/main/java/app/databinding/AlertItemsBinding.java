/*
 * Declares the bound views and the variable setters for a row of three alert switch cards (left,
 * center and right) inside a linear container. A concrete subclass implements the three setters
 * and binds the alert info, theme model and list view model into the nested card bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

public abstract class AlertItemsBinding extends ViewDataBinding {
    public final AlertSwitchBinding centerCard;
    public final LinearLayout container;
    public final AlertSwitchBinding leftCard;
    public final AlertSwitchBinding rightCard;

    protected MapThemeResources alertModel;
    protected AlertLayoutHelper alertInfo;
    protected AlertListViewModel alertingViewModel;

    protected AlertItemsBinding(Object obj, View view, AlertSwitchBinding alertSwitchBinding, AlertSwitchBinding alertSwitchBinding2, AlertSwitchBinding alertSwitchBinding3, LinearLayout linearLayout) {
        // The third argument is the local field count, so the base class reserves eight slots for
        // observed objects.
        super(obj, view, 8);
        this.leftCard = alertSwitchBinding;
        this.centerCard = alertSwitchBinding2;
        this.rightCard = alertSwitchBinding3;
        this.container = linearLayout;
    }

    public abstract void setAlertInfo(AlertLayoutHelper alertLayoutHelper);

    public abstract void setAlertModel(MapThemeResources mapThemeResources);

    public abstract void setAlertingViewModel(AlertListViewModel alertListViewModel);
}
