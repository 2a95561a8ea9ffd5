/*
 * Binds an expert-mode flag and a panel view model into an AlertContainer and an
 * AlertThumbnailPanel held in a FrameLayout, with no layout parameter handling. The setters set
 * dirty bits 4 and 8 and request a rebind. Change notices from the container and mute view models,
 * observed in slots 0 and 1, set bits 1 and 2. executeBindings clears the bits in one step and
 * updates only the views whose inputs are flagged.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.icoyote.view.alert.AlertContainer;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.icoyote.view.alert.AlertThumbnailPanel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public class AlertContainerMobileBindingImpl extends AlertContainerMobileBinding {

  // One bit per observed field / variable that still has to be rebound
  private long mDirtyFlags;

  @NonNull
  private final AlertThumbnailPanel thumbnailPanel;

  public AlertContainerMobileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are mapped: 0 is the root FrameLayout, 1 the alert container and 2 the thumbnail
    // panel.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private AlertContainerMobileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (AlertContainer) bindings[1]);
    this.mDirtyFlags = -1L;
    ((FrameLayout) bindings[0]).setTag(null);
    this.thumbnailPanel = (AlertThumbnailPanel) bindings[2];
    this.thumbnailPanel.setTag(null);
    this.alertContainer.setTag(null);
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
      // Bit 16 is the full-rebind bit here, because the four inputs use bits 1 to 8; every mask in
      // executeBindings includes it.
      this.mDirtyFlags = 16L;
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
    // Only ids 37 and 241 are accepted and any other id returns false; a null for the boolean
    // fails on unboxing.
    switch(variableId) {
      case 37 : {
        setPanelViewModel((AlertGlobalPanelViewModel) variable);
        return true;
      }
      case 241 : {
        setExpertMode((boolean) variable);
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
    // The rebind is scheduled, not run. Setting both the panel and expert mode before it runs
    // leaves bits 4 | 8 = 12, and one pass applies both.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    AlertGlobalPanelViewModel panelViewModel = this.mPanelViewModel;
    AlertContainerViewModel panelViewModelAlertContainerVM = null;
    boolean expertMode = this.mExpertMode;
    AlertMuteViewModel panelViewModelMuteVM = null;
    AlertDisplayHelper panelViewModelAlertDisplayHelper = null;
    // 23 = 16|4|2|1: the panel is read only for a full rebind, a new panel or a change in an
    // observed child; expert mode alone (bit 8) skips it.
    if ((dirtyFlags & 23L) != 0) {
      if ((dirtyFlags & 20L) != 0) {
        if (panelViewModel != null) {
          panelViewModelAlertDisplayHelper = panelViewModel.getAlertDisplayHelper();
        }
      }
      // 21 = 16|4|1, so a change notice from the container view model re-fetches it and resends it
      // to both views. updateRegistration then points slot 0 at the returned object, or at null
      // when there is no panel.
      if ((dirtyFlags & 21L) != 0) {
        if (panelViewModel != null) {
          panelViewModelAlertContainerVM = panelViewModel.getAlertContainerViewModel();
        }
        updateRegistration(0, panelViewModelAlertContainerVM);
      }
      if ((dirtyFlags & 22L) != 0) {
        if (panelViewModel != null) {
          panelViewModelMuteVM = panelViewModel.getAlertMuteViewModel();
        }
        updateRegistration(1, panelViewModelMuteVM);
      }
    }
    if ((dirtyFlags & 21L) != 0) {
      this.thumbnailPanel.setAlertContainerViewModel(panelViewModelAlertContainerVM);
    }
    if ((dirtyFlags & 21L) != 0) {
      this.alertContainer.setAlertContainerVM(panelViewModelAlertContainerVM);
    }
    // 20 = 16|4: the display helper is not observed, so it is resent only on a full rebind or a
    // new panel.
    if ((dirtyFlags & 20L) != 0) {
      this.thumbnailPanel.setAlertDisplayHelper(panelViewModelAlertDisplayHelper);
    }
    if ((dirtyFlags & 20L) != 0) {
      this.alertContainer.setAlertDisplayHelper(panelViewModelAlertDisplayHelper);
    }
    if ((dirtyFlags & 22L) != 0) {
      this.alertContainer.setAlertMuteVM(panelViewModelMuteVM);
    }
    if ((dirtyFlags & 24L) != 0) {
      this.alertContainer.setExpertMode(expertMode);
    }
  }

}
