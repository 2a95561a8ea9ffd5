/*
 * Abstract binding for a layout with an AlertContainer, exposed as a final field, and two
 * @Bindable inputs: an expert-mode flag and a panel view model. It has no top fill height, and a
 * concrete subclass implements both setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertContainer;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;

public abstract class AlertContainerMobileBinding extends ViewDataBinding {
  @NonNull
  public final AlertContainer alertContainer;

  @Bindable
  protected boolean mExpertMode;

  @Bindable
  protected AlertGlobalPanelViewModel mPanelViewModel;

  protected AlertContainerMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlertContainer alertContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContainer = alertContainer;
  }

  public abstract void setExpertMode(boolean expertMode);

  public abstract void setPanelViewModel(@Nullable AlertGlobalPanelViewModel panelViewModel);
}
