/*
 * Binds an alert bar layout to a theme resource object, an alert view model with its icon
 * LiveData, two boolean flags and a click command, and pushes the results into seven views.
 * Setters and observable callbacks only OR bits into mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later snapshots and clears those bits, recomputes only the
 * values whose bits are set and updates only the matching views. Bit 0x8000, set by invalidateAll,
 * is part of every mask, so a full invalidation refreshes every view and also runs the one-time
 * setup of the click listener, corners and progress orientation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;

import alert.MapThemeResources;
import alert.icon.AlertIconState;
import alerting2.AlertLayoutHelper;
import app.icon2.ProgressBarBindings;
import app.listeners.PositionClickListener;
import asset.copy.Command;
import app.binding.BindingTags;

/**
 * Implements ClickCallback so the PositionClickListener created in the constructor routes taps on
 * the frame container back to onItemClick.
 */
public final class AlertBarBinding2 extends AlertSwitchBinding implements PositionClickListener.ClickCallback {

  @NonNull
  private final FrameLayout frameContainer;
  @NonNull
  private final View leftBackground;
  @NonNull
  private final View rightBackground;
  private final PositionClickListener clickListener;
  /**
   * Pending-rebind bit set, always read and written under synchronized(this). Bits 0x1 to 0x4000
   * mark changed inputs and 0x8000 means everything. Bits above 0xFFFF only appear in the local
   * copy inside executeBindings, where they record which branch of a condition was taken. The -1
   * start value is replaced by 0x8000 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RoundedRectClippedFrameLayout clippedFrame;
  @NonNull
  private final ColorizableProgressBar progressBar;
  @NonNull
  private final ImageView leftImage;
  @NonNull
  private final ImageView rightImage;

  /**
   * Maps the seven tagged views of root into an array in slot order 0 to 6; no included layouts or
   * id-only views are passed.
   */
  public AlertBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
        null, null));
  }

  private AlertBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root);
    // Each captured view's tag is cleared once it is stored, since the tag only served to locate
    // the view while mapBindings filled the array.
    this.frameContainer = (FrameLayout) bindings[0];
    this.frameContainer.setTag(null);
    this.leftBackground = (View) bindings[1];
    this.leftBackground.setTag(null);
    this.rightBackground = (View) bindings[2];
    this.rightBackground.setTag(null);
    this.clippedFrame = (RoundedRectClippedFrameLayout) bindings[3];
    this.clippedFrame.setTag(null);
    this.progressBar = (ColorizableProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.leftImage = (ImageView) bindings[5];
    this.leftImage.setTag(null);
    this.rightImage = (ImageView) bindings[6];
    this.rightImage.setTag(null);
    // Stores this binding on the root view under BindingTags.dataBinding so it can be looked up
    // from the view.
    root.setTag(BindingTags.dataBinding, this);
    // The listener reports id 1 as the position. It is created before invalidateAll requests the
    // first rebind, and that rebind attaches it to the frame container.
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the 0x8000 full-invalidate bit, counts as pending; the read is locked
    // like every other access to the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags: 0x8000 alone is enough because every mask tested in
        // executeBindings includes it.
        mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot used in updateRegistration or
    // updateLiveDataRegistration: 0 is the theme, 1 the alert view model and 2 the icon LiveData.
    // Returning true tells the base class a rebind is needed, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MapThemeResources) object, fieldId);
      case 1 :
        return onChangeAlertViewModel((AlertViewModel) object, fieldId);
      case 2 :
        return onChangeAlertViewModelAlertIconState((LiveData<AlertIconState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
    // fieldId 0 means the whole object changed and sets 0x1, which is in the masks for both
    // backgrounds and the progress bar. The other ids narrow the refresh: 55 touches only the left
    // background (0x80), 56 only the right background (0x100), and 53 only the progress color path
    // (0x200).
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 55) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 56) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertViewModel(AlertViewModel AlertViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
        mDirtyFlags |= 0xc00L;
      }
      return true;
    }
    else if (fieldId == 682) {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    else if (fieldId == 686) {
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    else if (fieldId == 681) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertViewModelAlertIconState(LiveData<AlertIconState> AlertViewModelAlertIconState, int fieldId) {
      // Fires when the icon LiveData registered in slot 2 emits; bit 0x4 re-reads its value and
      // updates both images.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by variable id and returns false for ids this layout does not handle. Id 36 is
    // recognized and returns true, but the cast value is not kept.
    boolean variableSet = true;
      if (956 == variableId) {
          setViewModel((MapThemeResources) variable);
      }
      else if (61 == variableId) {
          setAlertViewModel((AlertViewModel) variable);
      }
      else if (36 == variableId) {
          AlertLayoutHelper alertState = (AlertLayoutHelper) variable;
      }
      else if (288 == variableId) {
          setEnabledFlag((Boolean) variable);
      }
      else if (1029 == variableId) {
          setVisibleFlag((Boolean) variable);
      }
      else if (634 == variableId) {
          setDataModel((Command) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAlertViewModel(@Nullable AlertViewModel AlertViewModel) {
    // Moves the observer registration in slot 1 to the new model before storing it, so property
    // changes on the old model stop marking this binding dirty. Bit 0x2 is in every mask that
    // reads the alert view model.
    updateRegistration(1, AlertViewModel);
    this.alertViewModel = AlertViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  @Override
  public void setEnabledFlag(boolean EnabledFlag) {
    this.enabledFlag = EnabledFlag;
    synchronized(this) {
      // Bit 0x10 only appears in mask 0x8412, so toggling the flag recomputes just the left and
      // right side visibilities.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(288);
    requestRebind();
  }

  @Override
  public void setDataModel(@Nullable Command DataModel) {
    this.dataModel = DataModel;
    synchronized(this) {
      // The command is read at click time in onItemClick, so no view update in executeBindings
      // depends on bit 0x40.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(634);
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MapThemeResources ViewModel) {
    // Slot 0 registration follows the new theme object; bit 0x1 refreshes both backgrounds and the
    // progress color.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  @Override
  public void setVisibleFlag(boolean VisibleFlag) {
    this.visibleFlag = VisibleFlag;
    synchronized(this) {
      // Bit 0x20 drives only the frame container visibility (mask 0x8020).
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1029);
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Snapshot and clear happen in one locked step. A change that arrives while views are
          // being updated therefore sets fresh bits and triggers another pass instead of being
          // lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // Inputs are copied into locals once, so the whole pass works from one set of references.
      MapThemeResources ViewModel = viewModel;
      AlertViewModel AlertViewModel = alertViewModel;
      boolean EnabledFlag = enabledFlag;
      boolean VisibleFlag = visibleFlag;
      Drawable leftBackgroundDrawable;
      int progressColor;
      Drawable rightBackgroundDrawable;
      // Theme values are read only when one of their bits is dirty, and a null theme yields null
      // drawables and color 0. The fallbacks in the else branches are never applied, because each
      // view update below is gated by the same mask that computed its value.
      if ((dirtyFlags & 0xf383L) != 0) {
          // leftBackground takes getAlertThumbnailPanelBackground, while rightBackground takes
          // getAlertLeftPanelBackground.
          leftBackgroundDrawable = (dirtyFlags & 0x8081L) != 0 && ViewModel != null ? ViewModel.getAlertThumbnailPanelBackground() : null;
          progressColor = (dirtyFlags & 0xf203L) != 0 && ViewModel != null ? ViewModel.getAlertProgressBackgroundColor() : 0;
          rightBackgroundDrawable = (dirtyFlags & 0x8101L) != 0 && ViewModel != null ? ViewModel.getAlertLeftPanelBackground() : null;
      } else {
          rightBackgroundDrawable = null;
          leftBackgroundDrawable = null;
          progressColor = 0;
      }
      int AlertViewModelCurrentValue;
      boolean progressHidden;
      int clippedFrameVisibility;
      Drawable AlertViewModelAlertIconStateIcon;
      int AlertViewModelMaxValue;
      AlertProgressBarBehaviour AlertViewModelBehaviour;
      if ((dirtyFlags & 0xfe17L) != 0) {
          if ((dirtyFlags & 0xf203L) != 0 && AlertViewModel != null) {
              // Progress is expressed on a 0 to 100 scale with getProgressPercent as the current
              // value; with no alert view model both are 0.
              AlertViewModelMaxValue = 100;
              AlertViewModelBehaviour = AlertViewModel.getProgressBarBehaviour();
              AlertViewModelCurrentValue = AlertViewModel.getProgressPercent();
          } else {
              AlertViewModelMaxValue = 0;
              AlertViewModelBehaviour = null;
              AlertViewModelCurrentValue = 0;
          }
          if ((dirtyFlags & 0x8412L) != 0) {
              // When tunnel mode is true, bit 0x800000 is added to the local flags, and that bit
              // is what lets showLeft read the enabled flag below. A null alert view model counts
              // as not in tunnel mode.
              progressHidden = AlertViewModel != null ? AlertViewModel.isInTunnelMode() : false;
              dirtyFlags |= progressHidden ? 0x800000L : 0x400000L;
          } else {
              progressHidden = false;
          }
          if ((dirtyFlags & 0x8006L) != 0) {
              // The LiveData is re-registered in slot 2 on every recompute, so a replaced model's
              // LiveData is observed. A null LiveData or a null value leaves both images without a
              // drawable.
              LiveData<AlertIconState> AlertViewModelAlertIconState = AlertViewModel != null ? AlertViewModel.getIconLiveData() : null;
              updateLiveDataRegistration(2, AlertViewModelAlertIconState);
              AlertIconState AlertViewModelAlertIconStateValue = AlertViewModelAlertIconState != null ? AlertViewModelAlertIconState.getValue() : null;
              AlertViewModelAlertIconStateIcon = AlertViewModelAlertIconStateValue != null ? AlertViewModelAlertIconStateValue.getDrawable() : null;
          } else {
              AlertViewModelAlertIconStateIcon = null;
          }
          if ((dirtyFlags & 0x8802L) != 0) {
              // The clipped frame is GONE in tunnel mode and VISIBLE otherwise, or when there is
              // no alert view model.
              boolean hidden = AlertViewModel != null ? AlertViewModel.isInTunnelMode() : false;
              dirtyFlags |= hidden ? 0x2000000L : 0x1000000L;
              clippedFrameVisibility = hidden ? View.GONE : View.VISIBLE;
          } else {
              clippedFrameVisibility = 0;
          }
      } else {
          clippedFrameVisibility = 0;
          AlertViewModelBehaviour = null;
          AlertViewModelAlertIconStateIcon = null;
          AlertViewModelCurrentValue = 0;
          progressHidden = false;
          AlertViewModelMaxValue = 0;
      }
      int frameVisibility;
      if ((dirtyFlags & 0x8020L) != 0) {
          dirtyFlags |= VisibleFlag ? 0x200000L : 0x100000L;
          frameVisibility = VisibleFlag ? View.VISIBLE : View.GONE;
      } else {
          frameVisibility = 0;
      }
      // the left side is shown instead of the right one when the progress is hidden and the flag is off
      boolean showLeft;
      // showLeft starts as !EnabledFlag only if the tunnel-mode branch set 0x800000 in this same
      // pass; otherwise it is false.
      if ((dirtyFlags & 0x800000L) != 0) {
          showLeft = !EnabledFlag;
      } else {
          showLeft = false;
      }
      int leftVisibility;
      int rightVisibility;
      if ((dirtyFlags & 0x8412L) != 0) {
          // Worked cases: tunnel true with enabled false gives left VISIBLE and right GONE. Tunnel
          // true with enabled true, or tunnel false with either flag, gives left GONE and right
          // VISIBLE. The same pair is applied to backgrounds and images, so one side is shown at a
          // time.
          if (!progressHidden) {
              showLeft = false;
          }
          if (showLeft) {
              dirtyFlags |= 0x20000L | 0x80000L;
          } else {
              dirtyFlags |= 0x10000L | 0x40000L;
          }
          leftVisibility = showLeft ? View.VISIBLE : View.GONE;
          rightVisibility = showLeft ? View.GONE : View.VISIBLE;
      } else {
          leftVisibility = 0;
          rightVisibility = 0;
      }
        // One-time setup on full invalidation: click listener, all corners rounded at 3.8 dp, and
        // a vertical progress bar.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.frameContainer.setOnClickListener(clickListener);
            this.clippedFrame.setCorners(RoundedRectDrawableUtils.Corner.ALL);
            this.clippedFrame.setRadiusDp(3.8F);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            this.frameContainer.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.leftBackground.setBackground(leftBackgroundDrawable);
        }
        if ((dirtyFlags & 0x8412L) != 0) {
            this.leftBackground.setVisibility(leftVisibility);
            this.rightBackground.setVisibility(rightVisibility);
            this.leftImage.setVisibility(leftVisibility);
            this.rightImage.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.rightBackground.setBackground(rightBackgroundDrawable);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            this.clippedFrame.setVisibility(clippedFrameVisibility);
        }
        if ((dirtyFlags & 0xf203L) != 0) {
            // Max, current value, theme color and behaviour are bound together, so a change to any
            // one of their bits rebinds all four.
            ProgressBarBindings.bindProgress(this.progressBar, AlertViewModelMaxValue, AlertViewModelCurrentValue, progressColor, AlertViewModelBehaviour);
        }
        if ((dirtyFlags & 0x8006L) != 0) {
            // Both images receive the same icon, and only the visibility set above decides which
            // one is seen.
            this.leftImage.setImageDrawable(AlertViewModelAlertIconStateIcon);
            this.rightImage.setImageDrawable(AlertViewModelAlertIconStateIcon);
        }
    }

    @Override
    public final void onItemClick(int position) {
        Command dataModel = this.dataModel;
        if (dataModel != null) {
            dataModel.execute();
        }
    }

    // the alert state is not bound in this layout
    @Override
    public final void setAlertState(@Nullable AlertLayoutHelper alertState) {
    }
}
