/*
 * Declares the shared shape of an alert row binding: four bound views, passed in by a subclass
 * constructor and held in final public fields. It also holds protected slots for alert data, a
 * view model, a mute state and a highlight flag. Subclasses implement each setter and decide how
 * the values reach the views.
 */
package app.databinding;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.FitBottomImageView;
import com.fenlerix.android.view.alert.AlertTicksView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

public abstract class AlertItemBindingBase extends ViewDataBinding {
    /**
     * _localFieldCount is handed to ViewDataBinding and sets how many observable slots a subclass
     * may register.
     */
    protected AlertItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AutoResizeOutlineTextView distanceText, ColorizableProgressBar progressBar, AlertTicksView ticksView, FitBottomImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceText = distanceText;
        this.progressBar = progressBar;
        this.ticksView = ticksView;
        this.iconImage = iconImage;
    }

    // bound views
    public final AutoResizeOutlineTextView distanceText;
    public final ColorizableProgressBar progressBar;
    public final AlertTicksView ticksView;
    public final FitBottomImageView iconImage;
    // variables
    protected MapThemeResources mAlert;
    public abstract void setAlert(MapThemeResources Alert);

    /**
     * Unlike the other setters, this one has no backing field in this class, so storing the value
     * is left to the subclass.
     */
    public abstract void setSecondaryAlert(AlertLayoutHelper SecondaryAlert);

    protected AlertViewModel mAlertViewModel;
    public abstract void setAlertViewModel(AlertViewModel AlertViewModel);

    protected AlertMuteViewModel mAlertState;
    public abstract void setAlertState(AlertMuteViewModel AlertState);

    protected boolean mHighlighted;
    public abstract void setHighlighted(boolean Highlighted);

}
