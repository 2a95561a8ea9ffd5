/*
 * Abstract binding for a layout holding an AlertContainer and a Guideline, both exposed as final
 * fields. It keeps three @Bindable inputs: a panel view model, an expert-mode flag and a top fill
 * height. A concrete subclass implements the setters, which store each value and push it into the
 * views.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertContainer;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;

public abstract class AlertContainerExpertMobileBinding extends ViewDataBinding {
  @NonNull
  public final AlertContainer alertContainer;

  @NonNull
  public final Guideline guideline;

  @Bindable
  protected AlertGlobalPanelViewModel mPanelViewModel;

  @Bindable
  protected boolean mExpertMode;

  @Bindable
  protected float mTopFillHeight;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may listen to
   * at once.
   */
  protected AlertContainerExpertMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, AlertContainer alertContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.alertContainer = alertContainer;
  }

  public abstract void setPanelViewModel(@Nullable AlertGlobalPanelViewModel panelViewModel);

  public abstract void setExpertMode(boolean expertMode);

  public abstract void setTopFillHeight(float topFillHeight);
}
