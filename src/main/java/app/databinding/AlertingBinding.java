/*
 * Abstract ViewDataBinding with no exposed views that declares setters for a visibility flag, map
 * theme resources and an AlertMuteViewModel, each backed by a protected field for implementing
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;

public abstract class AlertingBinding extends ViewDataBinding {
  protected boolean mVisible;

  protected MapThemeResources mThemeResources;

  protected AlertMuteViewModel mAlertingViewModel;

  protected AlertingBinding(Object _bindingComponent, View _root) {
    // Passes 3 to ViewDataBinding as the number of local observable field slots.
    super(_bindingComponent, _root, 3);
  }

  public abstract void setAlertingViewModel(AlertMuteViewModel alertingViewModel);

  public abstract void setVisible(boolean visible);

  public abstract void setThemeResources(MapThemeResources themeResources);
}
