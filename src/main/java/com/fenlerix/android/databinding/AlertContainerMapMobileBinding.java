/*
 * Abstract binding for a layout built around an AlertContainer, which it exposes as a final field.
 * It holds three @Bindable inputs: a top fill height, an expert-mode flag and a panel view model.
 * A concrete subclass implements their setters, which store each value and refresh the bound
 * views.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertContainer;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;

public abstract class AlertContainerMapMobileBinding extends ViewDataBinding {
  @NonNull
  public final AlertContainer alertContainer;

  @Bindable
  protected float mTopFillHeight;

  @Bindable
  protected boolean mExpertMode;

  @Bindable
  protected AlertGlobalPanelViewModel mPanelViewModel;

  protected AlertContainerMapMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlertContainer alertContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContainer = alertContainer;
  }

  public abstract void setTopFillHeight(float topFillHeight);

  public abstract void setExpertMode(boolean expertMode);

  public abstract void setPanelViewModel(@Nullable AlertGlobalPanelViewModel panelViewModel);
}
