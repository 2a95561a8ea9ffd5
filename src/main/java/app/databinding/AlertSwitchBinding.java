/*
 * Defines the abstract binding for an alert switch layout. It holds the variables a concrete
 * subclass renders: an alert view model, a command, enabled and visible flags, and theme
 * resources. It also declares the setters that subclass must implement to update and redraw them.
 */
package app.databinding;

import android.view.View;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import androidx.databinding.ViewDataBinding;
import asset.copy.Command;

import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

public abstract class AlertSwitchBinding extends ViewDataBinding {
    protected AlertViewModel alertViewModel;
    protected Command dataModel;
    protected boolean enabledFlag;
    protected boolean visibleFlag;
    protected MapThemeResources viewModel;

    protected AlertSwitchBinding(Object obj, View view) {
        // The 3 passed to the base class is the number of observable fields a subclass may
        // register for change tracking.
        super(obj, view, 3);
    }

    public abstract void setAlertState(AlertLayoutHelper alertLayoutHelper);

    public abstract void setAlertViewModel(AlertViewModel alertViewModel);

    public abstract void setEnabledFlag(boolean z);

    public abstract void setDataModel(Command command);

    public abstract void setViewModel(MapThemeResources lglViewModel);

    public abstract void setVisibleFlag(boolean z);
}
