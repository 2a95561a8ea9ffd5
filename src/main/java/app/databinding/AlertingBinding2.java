/*
 * Abstract data-binding base for an alert layout that exposes a container view, a text label and
 * two guidelines, and declares setters for five bound variables. A subclass must implement each
 * setter; the protected fields hold the values those setters receive.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

public abstract class AlertingBinding2 extends ViewDataBinding {
    public final View container;
    public final TextView label;
    public final Guideline bottomGuideline;
    public final Guideline topGuideline;
    protected MapThemeResources settings;
    protected float speedLimit;
    protected AlertMuteViewModel alertingState;
    protected AlertLayoutHelper alertingPanelViewModel;
    protected AlertListViewModel alertingViewModel;

    /**
     * Passes 4 as the number of local observable-field slots the binding reserves for
     * registrations. The first guideline argument becomes topGuideline and the second
     * bottomGuideline, which is not the order the fields are declared in.
     */
    protected AlertingBinding2(Object object, View view, View view2, TextView textView, Guideline guideline, Guideline guideline2) {
        super(object, view, 4);
        this.container = view2;
        this.label = textView;
        this.topGuideline = guideline;
        this.bottomGuideline = guideline2;
    }

    public abstract void setAlertingViewModel(@Nullable AlertListViewModel alertingViewModel);

    public abstract void setAlertingPanel(@Nullable AlertLayoutHelper alertingPanel);

    public abstract void setAlertingState(@Nullable AlertMuteViewModel alertingState);

    public abstract void setSettings(@Nullable MapThemeResources settings);

    public abstract void setSpeedLimit(float speedLimit);
}
