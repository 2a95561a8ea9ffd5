/*
 * Binds a panel view model, an expert flag and a top fill height into an AlertContainer and an
 * AlertThumbnailPanel, and positions a Guideline by the height. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings later reads and clears all the bits at once
 * and updates only the views whose inputs changed. The container and mute view models taken from
 * the panel are observed in slots 0 and 1. A change notice on either one sets its own bit, so the
 * next pass re-reads it from the panel.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.icoyote.view.alert.AlertContainer;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.icoyote.view.alert.AlertThumbnailPanel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public class AlertContainerExpertMobileBindingImpl extends AlertContainerExpertMobileBinding {

  // One bit per observed field / variable that still has to be rebound
  private long mDirtyFlags;

  @NonNull
  private final AlertThumbnailPanel thumbnailPanel;

  public AlertContainerExpertMobileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects four views into the array the private constructor indexes: 0 is the
    // root ConstraintLayout, 1 the guideline, 2 the alert container and 3 the thumbnail panel.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private AlertContainerExpertMobileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (Guideline) bindings[1], (AlertContainer) bindings[2]);
    this.mDirtyFlags = -1L;
    this.guideline.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.thumbnailPanel = (AlertThumbnailPanel) bindings[3];
    this.thumbnailPanel.setTag(null);
    this.alertContainer.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil find it from the view later;
    // invalidateAll then schedules the first full bind.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 32 alone satisfies every mask tested in executeBindings (39, 36, 37, 38, 48, 40), so
      // the next pass updates every view; pending bits are replaced, not ORed.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeAlertContainerViewModel((AlertContainerViewModel) object, fieldId);
      }
      case 1: {
        return onChangeAlertMuteViewModel((AlertMuteViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeAlertContainerViewModel(AlertContainerViewModel elementID,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeAlertMuteViewModel(AlertMuteViewModel elementID,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Maps a generic variable id to its typed setter and returns false for any other id; the casts
    // throw on a wrong type, and a null for the boolean or float id fails on unboxing.
    switch(variableId) {
      case 37 : {
        setPanelViewModel((AlertGlobalPanelViewModel) variable);
        return true;
      }
      case 241 : {
        setExpertMode((boolean) variable);
        return true;
      }
      case 956 : {
        setTopFillHeight((float) variable);
        return true;
      }
      default: {
        return false;
      }
    }
  }

  @Override
  public void setPanelViewModel(@Nullable AlertGlobalPanelViewModel panelViewModel) {
    this.mPanelViewModel = panelViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 4;
    }
    notifyPropertyChanged(37);
    // requestRebind schedules the pass rather than running it, so several setters called before it
    // fold into one executeBindings; setExpertMode then setTopFillHeight leaves bits 8 | 16 = 24.
    requestRebind();
  }

  @Override
  public void setExpertMode(boolean expertMode) {
    this.mExpertMode = expertMode;
    synchronized (this) {
      this.mDirtyFlags |= 8;
    }
    notifyPropertyChanged(241);
    requestRebind();
  }

  @Override
  public void setTopFillHeight(float topFillHeight) {
    this.mTopFillHeight = topFillHeight;
    synchronized (this) {
      this.mDirtyFlags |= 16;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are copied and zeroed under the lock, so a setter racing with this pass sets
      // fresh bits and gets its own rebind.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    AlertGlobalPanelViewModel panelViewModel = this.mPanelViewModel;
    AlertContainerViewModel panelViewModelAlertContainerVM = null;
    boolean expertMode = this.mExpertMode;
    float topFillHeight = this.mTopFillHeight;
    AlertMuteViewModel panelViewModelMuteVM = null;
    AlertDisplayHelper panelViewModelAlertDisplayHelper = null;
    if ((dirtyFlags & 39L) != 0) {
      if ((dirtyFlags & 36L) != 0) {
        if (panelViewModel != null) {
          panelViewModelAlertDisplayHelper = panelViewModel.getAlertDisplayHelper();
        }
      }
      // Mask 37 = 32|4|1, so a change notice from the current container view model (bit 1) also
      // re-fetches it from the panel and resends it to both views. updateRegistration moves slot 0
      // onto whatever the panel returns, or onto null when there is no panel.
      if ((dirtyFlags & 37L) != 0) {
        if (panelViewModel != null) {
          panelViewModelAlertContainerVM = panelViewModel.getAlertContainerViewModel();
        }
        updateRegistration(0, panelViewModelAlertContainerVM);
      }
      if ((dirtyFlags & 38L) != 0) {
        if (panelViewModel != null) {
          panelViewModelMuteVM = panelViewModel.getAlertMuteViewModel();
        }
        updateRegistration(1, panelViewModelMuteVM);
      }
    }
    if ((dirtyFlags & 48L) != 0) {
      ConstraintLayout.LayoutParams guidelineLayoutParams = (ConstraintLayout.LayoutParams) this.guideline.getLayoutParams();
      // The float is truncated, so 120.7 puts the guideline 120 pixels from the start;
      // setLayoutParams is what applies the changed value.
      guidelineLayoutParams.guideBegin = (int) topFillHeight;
      this.guideline.setLayoutParams(guidelineLayoutParams);
      this.alertContainer.setTopFillHeight(topFillHeight);
    }
    if ((dirtyFlags & 37L) != 0) {
      this.thumbnailPanel.setAlertContainerViewModel(panelViewModelAlertContainerVM);
    }
    if ((dirtyFlags & 37L) != 0) {
      this.alertContainer.setAlertContainerVM(panelViewModelAlertContainerVM);
    }
    if ((dirtyFlags & 36L) != 0) {
      this.thumbnailPanel.setAlertDisplayHelper(panelViewModelAlertDisplayHelper);
    }
    if ((dirtyFlags & 36L) != 0) {
      this.alertContainer.setAlertDisplayHelper(panelViewModelAlertDisplayHelper);
    }
    if ((dirtyFlags & 38L) != 0) {
      this.alertContainer.setAlertMuteVM(panelViewModelMuteVM);
    }
    // 40 = 32|8: expert mode reaches the container only on a full rebind or after setExpertMode.
    if ((dirtyFlags & 40L) != 0) {
      this.alertContainer.setExpertMode(expertMode);
    }
  }

}
