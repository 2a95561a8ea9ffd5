/*
 * Binds an alert banner layout to a theme resource object, an alert view model with its icon
 * LiveData, and enabled, visible and command values. Setters and observed-field callbacks only OR
 * bits into the shared dirtyFlags mask under the object lock and request a rebind. executeBindings
 * later snapshots and clears that mask, then re-evaluates just the expressions whose bits are set.
 * Local field ids 0, 1 and 2 link the theme, alert view model and icon LiveData registrations to
 * onFieldChange. A click on the root frame runs the current command, if one is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import alert.icon.AlertIconState;
import alerting2.AlertLayoutHelper;
import app.icon2.ProgressBarBindings;
import app.listeners.PositionClickListener;
import asset.copy.Command;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import app.binding.BindingTags;

public final class AlertBannerBinding
    extends AlertSwitchBinding
    implements PositionClickListener.ClickCallback  {
  private final FrameLayout rootFrame;

  private final View background;

  private final View glow;

  private final RoundedRectClippedFrameLayout bar;

  private final ColorizableProgressBar progressView;

  private final ImageView leftSpeedIcon;

  private final ImageView rightSpeedIcon;

  private final PositionClickListener clickHandler;

  /**
   * Starts at -1 (every bit set) so hasPendingBindings reports work even before the constructor's
   * invalidateAll. Setters and callbacks use bits up to 0x8000, where 0x8000 means a full
   * invalidation. Higher bits are only added to the local copy inside executeBindings, to record
   * which branch a condition took.
   */
  private long dirtyFlags = -1;

  public AlertBannerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns the 7 views of the layout in a fixed index order, which the private
    // constructor relies on.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private AlertBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.rootFrame = (FrameLayout) bindings[0];
    // Each lookup tag is cleared once its view is captured.
    this.rootFrame.setTag(null);
    this.background = (View) bindings[1];
    this.background.setTag(null);
    this.glow = (View) bindings[2];
    this.glow.setTag(null);
    this.bar = (RoundedRectClippedFrameLayout) bindings[3];
    this.bar.setTag(null);
    this.progressView = (ColorizableProgressBar) bindings[4];
    this.progressView.setTag(null);
    this.leftSpeedIcon = (ImageView) bindings[5];
    this.leftSpeedIcon.setTag(null);
    this.rightSpeedIcon = (ImageView) bindings[6];
    this.rightSpeedIcon.setTag(null);
    // Storing the binding on the root lets code that holds only the view find this binding again.
    root.setTag(BindingTags.dataBinding, this);
    // The listener must exist before invalidateAll, because the first executeBindings pass
    // attaches it to the root frame.
    this.clickHandler = new PositionClickListener(this, 1);
    // Sets only bit 0x8000, which every mask in executeBindings contains, so the first pass binds
    // every view and runs the one-time setup.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 32768;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the updateRegistration slots: 0 for the theme object, 1 for the alert view
    // model and 2 for the icon LiveData. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MapThemeResources) object, fieldId);
      case 1 :
        return onChangeAlertViewModel((AlertViewModel) object, fieldId);
      case 2 :
        return onChangeAlertViewModelIconLiveData((LiveData<AlertIconState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
    // Field id 0 is the data binding signal that all properties changed, so it marks the object
    // dirty as if a new instance were set. Each other id marks a single theme value, for example
    // 55 sets 0x80 and only the background drawable is re-read. Unknown ids return false, so no
    // rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1l;
      }
      return true;
    }
    else if (fieldId == 55) {
      synchronized(this) {
          dirtyFlags |= 0x80l;
      }
      return true;
    }
    else if (fieldId == 56) {
      synchronized(this) {
          dirtyFlags |= 0x100l;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
          dirtyFlags |= 0x200l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertViewModel(AlertViewModel AlertViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2l;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
          // Two bits are set because two expressions read isInTunnelMode: 0x400 drives background
          // and glow visibility, and 0x800 drives bar visibility.
          dirtyFlags |= 0xc00l;
      }
      return true;
    }
    else if (fieldId == 682) {
      synchronized(this) {
          dirtyFlags |= 0x1000l;
      }
      return true;
    }
    else if (fieldId == 686) {
      synchronized(this) {
          dirtyFlags |= 0x2000l;
      }
      return true;
    }
    else if (fieldId == 681) {
      synchronized(this) {
          dirtyFlags |= 0x4000l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertViewModelIconLiveData(LiveData<AlertIconState> AlertViewModelIconLiveData, int fieldId) {
    // A new LiveData value sets 0x4, which reruns only the icon lookup and the two
    // setImageDrawable calls.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (956 == variableId) {
      setViewModel((MapThemeResources) variable);
    }
    else if (61 == variableId) {
      setAlertViewModel((AlertViewModel) variable);
    }
    else if (36 == variableId) {
      setAlertState((AlertLayoutHelper) variable);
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
  public void setAlertViewModel(AlertViewModel AlertViewModel) {
    // Moves observation under local id 1 from the previous alert view model to this one, so
    // property changes of the new object reach onChangeAlertViewModel.
    updateRegistration(1, AlertViewModel);
    this.alertViewModel = AlertViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  @Override
  public void setAlertState(AlertLayoutHelper alertState) {
  }

  @Override
  public void setEnabledFlag(boolean enabledFlag) {
    // Plain values are not observed, so a dirty bit and a rebind are all that is needed.
    this.enabledFlag = enabledFlag;
    synchronized(this) {
      dirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(288);
    super.requestRebind();
  }

  @Override
  public void setDataModel(Command dataModel) {
    // Bit 0x40 is in no executeBindings mask, because onItemClick reads this field at click time.
    this.dataModel = dataModel;
    synchronized(this) {
      dirtyFlags |= 0x40l;
    }
    notifyPropertyChanged(634);
    super.requestRebind();
  }

  @Override
  public void setViewModel(MapThemeResources ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  @Override
  public void setVisibleFlag(boolean visibleFlag) {
    this.visibleFlag = visibleFlag;
    synchronized(this) {
      dirtyFlags |= 0x20l;
    }
    notifyPropertyChanged(1029);
    super.requestRebind();
  }

  /**
   * The position argument is ignored, and a click does nothing while no command is set.
   */
  @Override
  public void onItemClick(int position) {
    // dataModel
    Command dataModel = this.dataModel;
    // dataModel != null
    boolean dataModelJavaLangObjectNull = false;



    dataModelJavaLangObjectNull = (dataModel) != (null);
    if (dataModelJavaLangObjectNull) {



      dataModel.execute();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that fires during this pass sets its
      // bit again on the field and causes another pass, so the change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each bit of dirtyFlags marks the binding expressions to re-evaluate.
    // field: viewModel
    MapThemeResources viewModel = this.viewModel;
    // field: alertViewModel
    AlertViewModel alertViewModel = this.alertViewModel;
    // field: enabledFlag
    boolean enabledFlag = this.enabledFlag;
    // field: visibleFlag
    boolean visibleFlag = this.visibleFlag;
    Drawable viewModelBackgroundDrawable;
    int viewModelProgressBackgroundColor;
    Drawable viewModelGlowDrawable;
    // Each theme value is read only when the theme object, its own field or a full invalidation is
    // marked. A null theme yields null drawables and colour 0.
    if ((dirtyFlags & 0xf383l) != 0) {
      viewModelBackgroundDrawable = (dirtyFlags & 0x8081l) != 0 && viewModel != null ? viewModel.getAlertThumbnailPanelBackground() : null;
      viewModelProgressBackgroundColor = (dirtyFlags & 0xf203l) != 0 && viewModel != null ? viewModel.getAlertProgressBackgroundColor() : 0;
      viewModelGlowDrawable = (dirtyFlags & 0x8101l) != 0 && viewModel != null ? viewModel.getAlertLeftPanelBackground() : null;
    } else {
      viewModelGlowDrawable = null;
      viewModelBackgroundDrawable = null;
      viewModelProgressBackgroundColor = 0;
    }
    int alertViewModelProgressColor;
    boolean alertViewModelCompact;
    int barVisibility;
    Drawable alertIcon;
    int alertViewModelProgressPercent;
    AlertProgressBarBehaviour alertViewModelProgressBarBehaviour;
    if ((dirtyFlags & 0xfe17l) != 0) {
      // The three progress values are re-read together because bindProgressBar takes them in one
      // call. The mask also covers theme bits 0x1 and 0x200, since the background colour goes into
      // the same call.
      if ((dirtyFlags & 0xf203l) != 0 && alertViewModel != null) {
        alertViewModelProgressPercent = alertViewModel.getProgressPercent();
        alertViewModelProgressBarBehaviour = alertViewModel.getProgressBarBehaviour();
        alertViewModelProgressColor = alertViewModel.getProgressBarColor();
      } else {
        alertViewModelProgressPercent = 0;
        alertViewModelProgressBarBehaviour = null;
        alertViewModelProgressColor = 0;
      }
      // 0x8412 combines a full invalidation, alert field 3 (0x400), enabledFlag (0x10) and a new
      // alert view model (0x2). Branch bit 0x800000, set here in tunnel mode, is what lets
      // showBackground be computed below.
      long compactFlags = dirtyFlags & 0x8412l;
      if (compactFlags != 0) {
        if (alertViewModel != null) {
          alertViewModelCompact = alertViewModel.isInTunnelMode();
        } else {
          alertViewModelCompact = false;
        }
        if (compactFlags != 0) {
          if (alertViewModelCompact) {
            dirtyFlags |= 0x800000l;
          } else {
            dirtyFlags |= 0x400000l;
          }
        }
      } else {
        alertViewModelCompact = false;
      }
      if ((dirtyFlags & 0x8006l) != 0) {
        // field: alertViewModel.iconLiveData
        LiveData<AlertIconState> alertViewModelIconLiveData;
        if (alertViewModel != null) {
          alertViewModelIconLiveData = alertViewModel.getIconLiveData();
        } else {
          alertViewModelIconLiveData = null;
        }
        // Re-registering on every pass keeps local id 2 observing whichever LiveData the alert
        // view model currently returns, replacing the previous one.
        updateLiveDataRegistration(2, alertViewModelIconLiveData);
        AlertIconState alertIconState;
        if (alertViewModelIconLiveData != null) {
          alertIconState = alertViewModelIconLiveData.getValue();
        } else {
          alertIconState = null;
        }
        // A null view model, a missing LiveData or an empty value all give a null icon, which
        // clears both image views.
        if (alertIconState != null) {
          alertIcon = alertIconState.getDrawable();
        } else {
          alertIcon = null;
        }
      } else {
        alertIcon = null;
      }
      long barFlags = dirtyFlags & 0x8802l;
      if (barFlags != 0) {
        boolean compact;
        if (alertViewModel != null) {
          compact = alertViewModel.isInTunnelMode();
        } else {
          compact = false;
        }
        if (barFlags != 0) {
          dirtyFlags |= compact ? 33554432l : 16777216l;
        }
        if (compact) {
          barVisibility = 8;
        } else {
          barVisibility = 0;
        }
      } else {
        barVisibility = 0;
      }
    } else {
      barVisibility = 0;
      alertViewModelProgressBarBehaviour = null;
      alertIcon = null;
      alertViewModelProgressColor = 0;
      alertViewModelCompact = false;
      alertViewModelProgressPercent = 0;
    }
    long visibleFlags = dirtyFlags & 0x8020l;
    int rootFrameVisibility;
    if (visibleFlags != 0) {
      if (visibleFlags != 0) {
        dirtyFlags |= visibleFlag ? 2097152l : 1048576l;
      }
      // For example, setVisibleFlag(false) sets 0x20, which matches mask 0x8020, and the root
      // frame becomes GONE (8).
      if (!visibleFlag) {
        rootFrameVisibility = 8;
      } else {
        rootFrameVisibility = 0;
      }
    } else {
      rootFrameVisibility = 0;
    }
    // background and left icon are shown only for a compact alert without enabledFlag
    boolean showBackground;
    if ((dirtyFlags & 0x800000l) != 0) {
      showBackground = !enabledFlag;
    } else {
      showBackground = false;
    }
    long backgroundFlags = dirtyFlags & 0x8412l;
    int backgroundVisibility;
    int glowVisibility;
    if (backgroundFlags != 0) {
      if (!alertViewModelCompact) {
        showBackground = false;
      }
      if (backgroundFlags != 0) {
        long flagsWithBackground;
        long flagsWithGlow;
        if (showBackground) {
          flagsWithBackground = dirtyFlags | 0x20000l;
          flagsWithGlow = 524288l;
        } else {
          flagsWithBackground = dirtyFlags | 0x10000l;
          flagsWithGlow = 262144l;
        }
        dirtyFlags = flagsWithBackground | flagsWithGlow;
      }
      // Background and glow are exclusive. Tunnel mode with enabledFlag false makes the background
      // and left icon VISIBLE (0) and the glow and right icon GONE (8); every other case gives the
      // reverse.
      backgroundVisibility = showBackground ? 0 : 8;
      glowVisibility = showBackground ? 8 : 0;
    } else {
      backgroundVisibility = 0;
      glowVisibility = 0;
    }
    // This setup depends on no variable, so it runs only on a full invalidation, such as the one
    // from the constructor.
    if ((dirtyFlags & 0x8000l) != 0) {
      this.rootFrame.setOnClickListener(this.clickHandler);
      this.bar.setCorners(RoundedRectDrawableUtils.Corner.ALL);
      this.bar.setRadiusDp(3.8f);
      this.progressView.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
    }
    if ((dirtyFlags & 0x8020l) != 0) {
      this.rootFrame.setVisibility(rootFrameVisibility);
    }
    if ((dirtyFlags & 0x8081l) != 0) {
      this.background.setBackground(viewModelBackgroundDrawable);
    }
    if ((dirtyFlags & 0x8412l) != 0) {
      this.background.setVisibility(backgroundVisibility);
      this.glow.setVisibility(glowVisibility);
      this.leftSpeedIcon.setVisibility(backgroundVisibility);
      this.rightSpeedIcon.setVisibility(glowVisibility);
    }
    if ((dirtyFlags & 0x8101l) != 0) {
      this.glow.setBackground(viewModelGlowDrawable);
    }
    if ((dirtyFlags & 0x8802l) != 0) {
      this.bar.setVisibility(barVisibility);
    }
    if ((dirtyFlags & 0xf203l) != 0) {
      ProgressBarBindings.bindProgressBar(this.progressView, alertViewModelProgressPercent, alertViewModelProgressColor, viewModelProgressBackgroundColor, alertViewModelProgressBarBehaviour);
    }
    if ((dirtyFlags & 0x8006l) != 0) {
      // Both icons get the same drawable, so only the visibilities set above decide which one
      // shows.
      this.leftSpeedIcon.setImageDrawable(alertIcon);
      this.rightSpeedIcon.setImageDrawable(alertIcon);
    }
  }
}
