/*
 * Declares the binding for a layout around one AlertContainer; subclasses implement the setters
 * for the alert state, its visibility and its scale, and keep them in the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alerting2.AlertViewState;

import com.fenlerix.android.view.alert.AlertContainer;

public abstract class AlertContainerBinding3 extends ViewDataBinding {
    protected AlertViewState alertData;
    protected float alertScale;
    protected boolean alertVisible;
    public final AlertContainer alertContainer;

    protected AlertContainerBinding3(Object viewDataBinding, View view, AlertContainer alertContainer) {
        // The count 2 reserves two observable slots for the subclass's updateRegistration calls.
        super(viewDataBinding, view, 2);
        this.alertContainer = alertContainer;
    }

    public abstract void setAlertData(AlertViewState alertViewState);

    public abstract void setAlertVisible(boolean visible);

    public abstract void setAlertScale(float scale);

}
