/*
 * Binds a top fill height, an expert flag and a panel view model into an AlertContainer and an
 * AlertThumbnailPanel inside a FrameLayout. Here the height becomes the thumbnail panel's top
 * margin, not a guideline position. Setters record dirty bits and request a rebind.
 * executeBindings consumes the bits in one pass and fetches the display helper, container view
 * model and mute view model from the panel only when they are needed. The container and mute view
 * models are watched in slots 0 and 1, so their own change notices also trigger a pass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.view.ViewGroup;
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

public class AlertContainerMapMobileBindingImpl extends AlertContainerMapMobileBinding {

  // One bit per observed field / variable that still has to be rebound
  private long mDirtyFlags;

  @NonNull
  private final AlertThumbnailPanel thumbnailPanel;

  public AlertContainerMapMobileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are collected: index 0 is the root FrameLayout, 1 the alert container and 2 the
    // thumbnail panel.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private AlertContainerMapMobileBindingImpl(DataBindingComponent bindingComponent, View root,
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
      // Bit 32 satisfies every mask in executeBindings, so the next pass refreshes all views;
      // pending bits are replaced, not kept.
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
    // Only fieldId 0 sets bit 1 and returns true, which makes the base class schedule a rebind;
    // any other property id is dropped.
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
      // Reading and zeroing under the lock means bits set by a concurrent setter stay pending for
      // the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    AlertGlobalPanelViewModel panelViewModel = this.mPanelViewModel;
    AlertContainerViewModel panelViewModelAlertContainerVM = null;
    boolean expertMode = this.mExpertMode;
    float topFillHeight = this.mTopFillHeight;
    AlertMuteViewModel panelViewModelMuteVM = null;
    AlertDisplayHelper panelViewModelAlertDisplayHelper = null;
    int topMargin = 0;
    // 39 = 32|4|2|1: the panel is read only when a full rebind, a new panel or a change in one of
    // the two observed children is pending; bits 8 and 16 alone skip this block.
    if ((dirtyFlags & 39L) != 0) {
      if ((dirtyFlags & 36L) != 0) {
        if (panelViewModel != null) {
          panelViewModelAlertDisplayHelper = panelViewModel.getAlertDisplayHelper();
        }
      }
      // A change notice from the container view model sets bit 1, which passes mask 37, so the
      // model is fetched again and resent to both views. The slot 0 registration follows whatever
      // the panel returns, including null.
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
      // The cast drops the fraction, so 64.9 gives a 64-pixel top margin.
      topMargin = ((int) (topFillHeight));
    }
    if ((dirtyFlags & 48L) != 0) {
      // The cast needs the panel's layout params to be MarginLayoutParams or it throws
      // ClassCastException; the left, right and bottom margins are kept and only the top changes.
      ViewGroup.MarginLayoutParams thumbnailPanelLayoutParams = ((ViewGroup.MarginLayoutParams) this.thumbnailPanel.getLayoutParams());
      thumbnailPanelLayoutParams.setMargins(thumbnailPanelLayoutParams.leftMargin, topMargin,
          thumbnailPanelLayoutParams.rightMargin, thumbnailPanelLayoutParams.bottomMargin);
      this.thumbnailPanel.setLayoutParams(thumbnailPanelLayoutParams);
      this.alertContainer.setTopFillHeight(topFillHeight);
    }
    // These guards reuse the masks that filled the locals, so a null here means the panel is null
    // or returned null, never that the value was left unread.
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
    if ((dirtyFlags & 40L) != 0) {
      this.alertContainer.setExpertMode(expertMode);
    }
  }

}
