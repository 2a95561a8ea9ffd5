/*
 * Abstract ViewDataBinding that exposes the layout's AlertContainer and declares setters for a
 * visibility flag and an AlertViewState, held in protected fields for the subclasses that
 * implement the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alerting2.AlertViewState;

import com.fenlerix.android.view.alert.AlertContainer;

public abstract class AlertBinding extends ViewDataBinding {
  public final AlertContainer alertContainer;

  protected boolean mVisible;

  protected AlertViewState mAlertViewModel;

  protected AlertBinding(Object _bindingComponent, View _root, AlertContainer alertContainer) {
    // Passes 2 to ViewDataBinding as the number of local observable field slots.
    super(_bindingComponent, _root, 2);
    this.alertContainer = alertContainer;
  }

  public abstract void setAlertViewModel(AlertViewState alertViewModel);

  public abstract void setVisible(boolean visible);
}
