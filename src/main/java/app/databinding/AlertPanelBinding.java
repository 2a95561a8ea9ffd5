/*
 * Binds an alert panel layout, including an info sub-layout, to a theme resource object, an alert
 * view model and its icon LiveData. It fills the speed and distance text, a vertical progress bar,
 * tick marks, an icon and the next-information block. Setters and observable callbacks OR bits
 * into mDirtyFlags under the lock and request a rebind. executeBindings snapshots and clears those
 * bits, recomputes only what the set bits cover and applies it, then flushes the included binding.
 * Bit 0x20000 from invalidateAll is in every mask, so it refreshes all views and runs the one-time
 * styling.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.view.alert.AlertTicksView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

import alert.MapThemeResources;
import alert.icon.AlertIconState;
import app.bindingadapters.TextViewBinding;
import app.icon2.IconDrawableResolverKt;
import app.icon2.ProgressBarBindings;
import alerting2.AlertLayoutHelper;
import app.binding.BindingTags;

public final class AlertPanelBinding extends AlertViewBinding {

  /**
   * Static layout metadata shared by all instances. Slot 5, the root ConstraintLayout, includes
   * alert_panel_info_mobile, whose binding lands in slot 7. Two guideline ids are mapped to slots
   * 8 and 9, so they take array positions without being bound.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(
        5,
        new String[] {"alert_panel_info_mobile"},
        new int[] {7},
        new int[] {R.layout.alert_panel_info_mobile});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alert_info_guideline_no_extra_bar, 8);
    sViewsWithIds.put(R.id.alert_speed_panel_guideline_no_extra_bar, 9);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final RoundedRectClippedFrameLayout roundedContainer;

  /**
   * Ten slots: 0 to 6 hold tagged views, 7 the included binding, and 8 and 9 the guidelines.
   */
  public AlertPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
        sIncludes, sViewsWithIds));
  }

  private AlertPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The 5 passed to the base class is the number of observable registration slots, matching
    // cases 0 to 4 in onFieldChange. The array places the speed text at 4, distance text at 6,
    // progress bar at 1, ticks at 2, image at 3 and root layout at 5.
    super(
        bindingComponent,
        root,
        5,
        (AutoResizeOutlineTextView) bindings[4],
        (OutlineTextBinding) bindings[7],
        (OutlineTextView) bindings[6],
        (ColorizableProgressBar) bindings[1],
        (AlertTicksView) bindings[2],
        (FitBottomImageView) bindings[3],
        (ConstraintLayout) bindings[5]);
    this.speedText.setTag(null);
    // Registers the included binding as a child so its rebind requests go through this binding.
    setContainedBinding(this.outlineTextBinding);
    this.distanceText.setTag(null);
    this.progressBar.setTag(null);
    this.ticksView.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout.setTag(null);
    this.roundedContainer = (RoundedRectClippedFrameLayout) bindings[0];
    this.roundedContainer.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the included binding also counts as pending here.
    if (outlineTextBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The included binding is invalidated as well, so both are fully rebound in the next pass.
        mDirtyFlags = 0x20000L;
    }
    outlineTextBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots: 0 is the included binding, 1 the theme, 2 the alert view model, 3 the mute status and
    // 4 the icon LiveData.
    switch (localFieldId) {
      case 0 :
        return onChangeAlertIconContainer((OutlineTextBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((MapThemeResources) object, fieldId);
      case 2 :
        return onChangeAlertViewModel((AlertViewModel) object, fieldId);
      case 3 :
        return onChangeAlertStatus((AlertMuteViewModel) object, fieldId);
      case 4 :
        return onChangeAlertViewModelAlertIconState((LiveData<AlertIconState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAlertIconContainer(OutlineTextBinding AlertIconContainer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
    // Theme ids narrow the refresh. 0 marks the whole object (0x2), 53 the outline and progress
    // color (0x40), 54 the tick color (0x80), and 38 the text color (0x100).
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 54) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertViewModel(AlertViewModel AlertViewModel, int fieldId) {
    // Ids map to the masks they feed. 682, 686 and 681 (0x200, 0x400, 0x800) feed the progress
    // bar, and 213 (0x1000) the ticks. 392 (0x2000) feeds ticks, distance and next-info
    // visibility, 431 (0x4000) the speed label, 78 (0x8000) the distance, and 393 (0x10000) the
    // next-info content.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 682) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (fieldId == 686) {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    else if (fieldId == 681) {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    else if (fieldId == 213) {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    else if (fieldId == 392) {
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    else if (fieldId == 431) {
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    else if (fieldId == 78) {
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    else if (fieldId == 393) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertStatus(AlertMuteViewModel AlertStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertViewModelAlertIconState(LiveData<AlertIconState> AlertViewModelAlertIconState, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
      // The included binding gets the same lifecycle owner, so its LiveData observers follow the
      // same lifecycle.
      outlineTextBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Handles the theme, alert view model and mute status ids. Id 36 is recognized and returns
    // true without the value being kept, and any other id returns false.
    boolean variableSet = true;
      if (956 == variableId) {
          setViewModel((MapThemeResources) variable);
      }
      else if (61 == variableId) {
          setAlertViewModel((AlertViewModel) variable);
      }
      else if (49 == variableId) {
          setAlertStatus((AlertMuteViewModel) variable);
      }
      else if (36 == variableId) {
          AlertLayoutHelper alertState = (AlertLayoutHelper) variable;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAlertViewModel(@Nullable AlertViewModel AlertViewModel) {
    // Slot 2 registration follows the new model; bit 0x4 is in every mask that reads the alert
    // view model.
    updateRegistration(2, AlertViewModel);
    this.alertViewModel = AlertViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MapThemeResources ViewModel) {
    // Bit 0x2 refreshes all theme colors, the next-info icon and the item passed to the included
    // binding.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Locked snapshot and clear, so changes made during this pass schedule another one
          // instead of being dropped.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      MapThemeResources ViewModel = viewModel;
      AlertViewModel AlertViewModel = alertViewModel;
      int ticksColor;
      int textColor;
      int primaryColor;
      // Ticks take getAlertProgressTicksColor, progress and both outlines take
      // getAlertProgressBackgroundColor, and both text views take getAlertValueTextColor. A null
      // theme gives 0 for each.
      if ((dirtyFlags & 0x30fc6L) != 0) {
          if ((dirtyFlags & 0x20082L) != 0 && ViewModel != null) {
              ticksColor = ViewModel.getAlertProgressTicksColor();
          } else {
              ticksColor = 0;
          }
          if ((dirtyFlags & 0x20e46L) != 0 && ViewModel != null) {
              primaryColor = ViewModel.getAlertProgressBackgroundColor();
          } else {
              primaryColor = 0;
          }
          if ((dirtyFlags & 0x20102L) != 0 && ViewModel != null) {
              textColor = ViewModel.getAlertValueTextColor();
          } else {
              textColor = 0;
          }
      } else {
          ticksColor = 0;
          textColor = 0;
          primaryColor = 0;
      }
      InformationToDisplay AlertViewModelNextInfo = null;
      boolean ticksShown;
      int currentValue;
      boolean distanceShown;
      boolean nextInfoShown;
      String nextInfoValue;
      Drawable alertIcon;
      String valueText;
      Drawable nextInfoIcon;
      int maxValue;
      int valueVisibility;
      String nextInfoText;
      AlertProgressBarBehaviour behaviour;
      if ((dirtyFlags & 0x3fe56L) != 0) {
          if ((dirtyFlags & 0x24004L) != 0 && AlertViewModel != null) {
              valueText = AlertViewModel.getLabel();
          } else {
              valueText = null;
          }
          if ((dirtyFlags & 0x23004L) != 0) {
              ticksShown = AlertViewModel != null ? AlertViewModel.isQuarterDisplayed() : false;
              dirtyFlags |= ticksShown ? 0x800000L : 0x400000L;
          } else {
              ticksShown = false;
          }
          if ((dirtyFlags & 0x20e46L) != 0 && AlertViewModel != null) {
              behaviour = AlertViewModel.getProgressBarBehaviour();
              // Progress uses a fixed max of 100 with getProgressPercent as the current value;
              // without an alert view model both are 0.
              maxValue = 100;
              currentValue = AlertViewModel.getProgressPercent();
          } else {
              behaviour = null;
              maxValue = 0;
              currentValue = 0;
          }
          if ((dirtyFlags & 0x20004L) != 0) {
              boolean valueShown = AlertViewModel != null ? AlertViewModel.shouldDisplayLabel() : false;
              dirtyFlags |= valueShown ? 0x20000000L : 0x10000000L;
              valueVisibility = valueShown ? View.VISIBLE : View.GONE;
          } else {
              valueVisibility = 0;
          }
          // Each boolean that later combines with tunnel mode adds a marker bit when true:
          // 0x800000 for ticks, 0x200000 for distance and 0x80000 for next info. Those markers
          // decide below whether isInTunnelMode is read at all.
          if ((dirtyFlags & 0x2a004L) != 0) {
              distanceShown = AlertViewModel != null ? AlertViewModel.shouldDisplayDistance() : false;
              dirtyFlags |= distanceShown ? 0x200000L : 0x100000L;
          } else {
              distanceShown = false;
          }
          if ((dirtyFlags & 0x20014L) != 0) {
              LiveData<AlertIconState> AlertViewModelAlertIconState = AlertViewModel != null ? AlertViewModel.getIconLiveData() : null;
              // Registering the LiveData in slot 4 makes each new icon value mark 0x10, which
              // rebinds only the image.
              updateLiveDataRegistration(4, AlertViewModelAlertIconState);
              AlertIconState iconState = AlertViewModelAlertIconState != null ? AlertViewModelAlertIconState.getValue() : null;
              alertIcon = iconState != null ? iconState.getDrawable() : null;
          } else {
              alertIcon = null;
          }
          if ((dirtyFlags & 0x32006L) != 0) {
              AlertViewModelNextInfo = AlertViewModel != null ? AlertViewModel.getPrimaryInformation() : null;
              if ((dirtyFlags & 0x32004L) != 0) {
                  nextInfoShown = AlertViewModelNextInfo != null ? AlertViewModelNextInfo.isVisible() : false;
                  dirtyFlags |= nextInfoShown ? 0x80000L : 0x40000L;
              } else {
                  nextInfoShown = false;
              }
              // Value and getUnit(true) become the included binding's label and subtitle. With no
              // info object, both are null.
              if ((dirtyFlags & 0x30004L) != 0 && AlertViewModelNextInfo != null) {
                  nextInfoValue = AlertViewModelNextInfo.getValue();
                  nextInfoText = AlertViewModelNextInfo.getUnit(true);
              } else {
                  nextInfoValue = null;
                  nextInfoText = null;
              }
              // The icon is resolved from the theme together with the info's icon type, so a theme
              // change alone (0x2) also re-resolves it.
              nextInfoIcon = (dirtyFlags & 0x30006L) != 0
                      ? IconDrawableResolverKt.resolveIcon(ViewModel, AlertViewModelNextInfo != null ? AlertViewModelNextInfo.getIconType() : null)
                      : null;
          } else {
              nextInfoIcon = null;
              nextInfoText = null;
              nextInfoValue = null;
              nextInfoShown = false;
          }
      } else {
          valueText = null;
          nextInfoIcon = null;
          nextInfoText = null;
          behaviour = null;
          nextInfoValue = null;
          alertIcon = null;
          ticksShown = false;
          currentValue = 0;
          distanceShown = false;
          nextInfoShown = false;
          maxValue = 0;
          valueVisibility = 0;
      }
      boolean notMinimized;
      // notMinimized is !isInTunnelMode and is read only when at least one marker bit is set; a
      // null alert view model makes it true. When next info is visible, 0x200000000 or 0x100000000
      // records whether the panel is out of or in tunnel mode.
      if ((dirtyFlags & 0xa80000L) != 0) {
          notMinimized = !(AlertViewModel != null ? AlertViewModel.isInTunnelMode() : false);
          if ((dirtyFlags & 0x80000L) != 0) {
              dirtyFlags |= notMinimized ? 0x200000000L : 0x100000000L;
          }
      } else {
          notMinimized = false;
      }
      int distanceVisibility;
      if ((dirtyFlags & 0x2a004L) != 0) {
          // Example: distance displayed and not in tunnel mode gives VISIBLE, while the same
          // distance in tunnel mode gives GONE; the ticks below follow the same rule.
          boolean showDistance = distanceShown && notMinimized;
          dirtyFlags |= showDistance ? 0x2000000L : 0x1000000L;
          distanceVisibility = showDistance ? View.VISIBLE : View.GONE;
      } else {
          distanceVisibility = 0;
      }
      int ticksVisibility;
      if ((dirtyFlags & 0x23004L) != 0) {
          boolean showTicks = ticksShown && notMinimized;
          dirtyFlags |= showTicks ? 0x80000000L : 0x40000000L;
          ticksVisibility = showTicks ? View.VISIBLE : View.GONE;
      } else {
          ticksVisibility = 0;
      }
      // while minimized, the next info is only shown if it is always displayed
      boolean showNextInfo;
      // Reached only when next info is visible and the panel is in tunnel mode; the result then
      // depends on shouldHideExtraInfo alone.
      if ((dirtyFlags & 0x100000000L) != 0) {
          if (AlertViewModel != null) {
              AlertViewModelNextInfo = AlertViewModel.getPrimaryInformation();
          }
          showNextInfo = AlertViewModel != null && !AlertViewModel.shouldHideExtraInfo();
      } else {
          showNextInfo = false;
      }
      if ((dirtyFlags & 0x80000L) != 0) {
          if (notMinimized) {
              showNextInfo = true;
          }
      } else {
          showNextInfo = false;
      }
      int nextInfoVisibility;
      if ((dirtyFlags & 0x32004L) != 0) {
          // Combined rule: visible next info is shown out of tunnel mode, and in tunnel mode only
          // when shouldHideExtraInfo is false. Example: isVisible true, tunnel true and
          // shouldHideExtraInfo true gives GONE; the same with tunnel false gives VISIBLE.
          // isVisible false always gives GONE.
          if (!nextInfoShown) {
              showNextInfo = false;
          }
          dirtyFlags |= showNextInfo ? 0x8000000L : 0x4000000L;
          nextInfoVisibility = showNextInfo ? View.VISIBLE : View.GONE;
      } else {
          nextInfoVisibility = 0;
      }
      if ((dirtyFlags & 0x24004L) != 0) {
          TextViewBinding.setTextIfChanged(this.speedText, valueText);
      }
      if ((dirtyFlags & 0x20102L) != 0) {
          this.speedText.setTextColor(textColor);
          this.distanceText.setTextColor(textColor);
      }
      if ((dirtyFlags & 0x20004L) != 0) {
          this.speedText.setVisibility(valueVisibility);
      }
      if ((dirtyFlags & 0x20042L) != 0) {
          this.speedText.setOutlineColor(primaryColor);
          this.distanceText.setOutlineColor(primaryColor);
      }
      // One-time styling on full invalidation sets a 4.0 outline width on both texts and the title
      // string on the included binding. It also sets a vertical progress bar, five ticks sized
      // from dimension resources, and top corners rounded at 4.8 dp.
      if ((dirtyFlags & 0x20000L) != 0) {
          this.speedText.setOutlineWidth(4.0F);
          this.outlineTextBinding.setText(getRoot().getResources().getString(R.string.alertview_poi_title_recommended_zone_radar));
          this.distanceText.setOutlineWidth(4.0F);
          this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
          this.ticksView.setTickCount(5);
          this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
          this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
          this.roundedContainer.setCorners(RoundedRectDrawableUtils.Corner.TOP);
          this.roundedContainer.setRadiusDp(4.8F);
      }
      if ((dirtyFlags & 0x32004L) != 0) {
          // The included layout's root view carries the next-info visibility.
          this.outlineTextBinding.getRoot().setVisibility(nextInfoVisibility);
      }
      if ((dirtyFlags & 0x30006L) != 0) {
          this.outlineTextBinding.setIcon(nextInfoIcon);
      }
      if ((dirtyFlags & 0x20002L) != 0) {
          // The theme object is passed through as the included binding's item.
          this.outlineTextBinding.setItem(ViewModel);
      }
      if ((dirtyFlags & 0x30004L) != 0) {
          this.outlineTextBinding.setLabel(nextInfoValue);
          this.outlineTextBinding.setSubtitle(nextInfoText);
      }
      if ((dirtyFlags & 0x2a004L) != 0) {
          this.distanceText.setVisibility(distanceVisibility);
      }
      if ((dirtyFlags & 0x20e46L) != 0) {
          // Max, current value, progress color and behaviour are bound together, so any of their
          // bits rebinds all four.
          ProgressBarBindings.bindProgress(this.progressBar, maxValue, currentValue, primaryColor, behaviour);
      }
      if ((dirtyFlags & 0x23004L) != 0) {
          this.ticksView.setVisibility(ticksVisibility);
      }
      if ((dirtyFlags & 0x20082L) != 0) {
          this.ticksView.setTicksColor(ticksColor);
      }
      if ((dirtyFlags & 0x20014L) != 0) {
          this.imageView.setImageDrawable(alertIcon);
      }
      // Runs last so the values just set on the included binding are applied in this same pass.
      executeBindingsOn(outlineTextBinding);
  }

  // the alert state is not bound in this layout
  @Override
  public void setAlertState(@Nullable AlertLayoutHelper alertState) {
  }

  @Override
  public void setAlertStatus(@Nullable AlertMuteViewModel alertStatus) {
    this.alertState = alertStatus;
  }
}
