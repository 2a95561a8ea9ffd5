/*
 * Binds one alert item layout to three sources: a MapThemeResources for colors and mute/unmute
 * selectors, an AlertViewModel for label, distance, progress, ticks, icon and fade, and an
 * AlertMuteViewModel whose mute state a click toggles. Each setter and each observed property
 * change ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose mask overlaps them. Bit 0x2000000, set by
 * invalidateAll, is in every mask, so a full pass refreshes all views and also runs the one-time
 * setup of fixed sizes, corners and the click listener.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.FitBottomImageView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.view.alert.AlertTicksView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;

import alert.MapThemeResources;
import alert.icon.AlertIconState;
import alerting2.AlertFader;
import alerting2.AlertLayoutHelper;
import app.bindingadapters.TextViewBinding;
import app.icon2.ProgressBarBindings;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;

/**
 * Implements ClickCallback so the PositionClickListener built in the constructor can route clicks
 * on the divider back to onItemClick.
 */
public final class AlertViewBinding4 extends AlertItemBindingBase implements PositionClickListener.ClickCallback {
  /**
   * Maps the one view found by id rather than by binding tag, the guideline, to slot 8 of the
   * array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * One bit per source or property; starting at -1 marks every bit dirty until the constructor's
   * invalidateAll narrows it to the full-refresh bit 0x2000000.
   */
  private long mDirtyFlags = -1L;
  
  private final RoundedRectClippedFrameLayout mRoundedFrame;
  
  private final TextView mTitleView;
  
  private final FitBottomImageView mIconView;
  
  private final ImageView mStateIcon;
  
  private final View mDivider;
  
  /**
   * Listener with id 1 that forwards to onItemClick; it is attached to mDivider during a full
   * binding pass.
   */
  private final PositionClickListener mCallback5;
  
  static {
    sViewsWithIds.put(R.id.alert_info_guideline_no_extra, 8);
  }
  
  public AlertViewBinding4(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks the root for 9 views, taking index 8 from sViewsWithIds and the rest from
    // their binding tags.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, null, sViewsWithIds));
  }
  
  private AlertViewBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    // Passes 5 as the count of observable slots. Slots 1 to 4 are registered below for the theme,
    // view model, mute model and icon LiveData, and slot 0 appears only in onFieldChange. Views at
    // indexes 5, 2 and 3 become the base class's distance text, progress bar and ticks view.
    super(paramDataBindingComponent, paramView, 5, (AutoResizeOutlineTextView)bindings[5], (ColorizableProgressBar)bindings[2], (AlertTicksView)bindings[3], null);
    Guideline guideline = (Guideline)bindings[8];
    // Clearing each tag removes the layout tag that mapBindings used to locate the view.
    this.distanceText.setTag(null);
    this.progressBar.setTag(null);
    this.ticksView.setTag(null);
    this.mRoundedFrame = (RoundedRectClippedFrameLayout)bindings[0];
    this.mRoundedFrame.setTag(null);
    this.mTitleView = (TextView)bindings[1];
    this.mTitleView.setTag(null);
    this.mIconView = (FitBottomImageView)bindings[4];
    this.mIconView.setTag(null);
    this.mStateIcon = (ImageView)bindings[6];
    this.mStateIcon.setTag(null);
    this.mDivider = (View)bindings[7];
    this.mDivider.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    paramView.setTag(BindingTags.dataBinding, this);
    this.mCallback5 = new PositionClickListener(this, 1);
    // Marks everything dirty and schedules the first executeBindings pass.
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock that every writer of mDirtyFlags takes.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs, because 0x2000000 alone is enough: every mask tested in
      // executeBindings includes it.
      this.mDirtyFlags = 33554432L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    switch (paramInt1) {
      default:
        return false;
      // Icon LiveData in slot 4: a value change sets 0x10, which reaches the icon update through
      // mask 0x2000014.
      case 4:
        if (paramInt2 == 0)
          synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            bool = true;
          }  
        return bool;
      // Mute model: a whole change sets 0x8 and property 63 sets 0x1000000. Both bits lie in masks
      // 0x3000009 and 0x300300B, which drive the state icon.
      case 3:
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x8L;
          } 
        } else {
          if (paramInt2 != 63)
            return bool; 
          synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
          } 
        } 
        return true;
      // View model: a whole change sets 0x4, and each listed property sets its own bit that
      // reaches only the views reading that value. For example, property 392 sets 0x4000, which
      // reaches the distance and title visibility code through mask 0x2004004.
      case 2:
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x4L;
          } 
        } else if (paramInt2 == 392) {
          synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
          } 
        } else if (paramInt2 == 710) {
          synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
          } 
        } else if (paramInt2 == 709) {
          synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
          } 
        } else if (paramInt2 == 682) {
          synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
          } 
        } else if (paramInt2 == 686) {
          synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
          } 
        } else if (paramInt2 == 681) {
          synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
          } 
        } else if (paramInt2 == 213) {
          synchronized (this) {
            this.mDirtyFlags |= 0x100000L;
          } 
        } else if (paramInt2 == 431) {
          synchronized (this) {
            this.mDirtyFlags |= 0x200000L;
          } 
        } else if (paramInt2 == 372) {
          synchronized (this) {
            this.mDirtyFlags |= 0x400000L;
          } 
        } else {
          if (paramInt2 != 895)
            return bool; 
          synchronized (this) {
            this.mDirtyFlags |= 0x800000L;
          } 
        } 
        return true;
      // Theme: properties 46, 62, 53, 54 and 38 set 0x80, 0x100, 0x200, 0x400 and 0x800, which
      // refresh the info background, value text, progress background, ticks and header text
      // colors. Properties 48 and 60 set 0x1000 and 0x2000, which feed the state icon mask
      // 0x300300B.
      case 1:
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x2L;
          } 
        } else if (paramInt2 == 46) {
          synchronized (this) {
            this.mDirtyFlags |= 0x80L;
          } 
        } else if (paramInt2 == 62) {
          synchronized (this) {
            this.mDirtyFlags |= 0x100L;
          } 
        } else if (paramInt2 == 53) {
          synchronized (this) {
            this.mDirtyFlags |= 0x200L;
          } 
        } else if (paramInt2 == 54) {
          synchronized (this) {
            this.mDirtyFlags |= 0x400L;
          } 
        } else if (paramInt2 == 38) {
          synchronized (this) {
            this.mDirtyFlags |= 0x800L;
          } 
        } else if (paramInt2 == 48) {
          synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
          } 
        } else {
          if (paramInt2 != 60)
            return bool; 
          synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
          } 
        } 
        return true;
      // Slot 0 reacts only to a whole-object change by setting 0x1, which belongs to the state
      // icon masks 0x3000009 and 0x300300B.
      case 0:
        break;
    } 
    if (paramInt2 == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        bool = true;
      }  
    return bool;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (405 == paramInt) {
      this.mHighlighted = (Boolean)paramObject;
    } else if (956 == paramInt) {
      setAlert((MapThemeResources)paramObject);
    } else if (61 == paramInt) {
      setAlertViewModel((AlertViewModel)paramObject);
    } else if (49 == paramInt) {
      setAlertState((AlertMuteViewModel)paramObject);
    } else {
      if (36 != paramInt)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void setAlertState(AlertMuteViewModel paramAlertMuteViewModel) {
    // updateRegistration replaces any earlier observer in slot 3, so property changes of the new
    // model reach onFieldChange case 3. The notification uses 49, the same id setVariable uses for
    // this variable.
    updateRegistration(3, paramAlertMuteViewModel);
    this.mAlertState = paramAlertMuteViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(49);
    requestRebind();
  }
  
  @Override
  public final void setAlertViewModel(AlertViewModel paramAlertViewModel) {
    // Moves the slot 2 observer to the new view model and marks 0x4, which is part of every
    // view-model mask below.
    updateRegistration(2, paramAlertViewModel);
    this.mAlertViewModel = paramAlertViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(61);
    requestRebind();
  }
  
  @Override
  public final void setAlert(MapThemeResources paramMapThemeResources) {
    // Moves the slot 1 observer to the new theme and marks 0x2, which is part of every theme color
    // and selector mask below.
    updateRegistration(1, paramMapThemeResources);
    this.mAlert = paramMapThemeResources;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(956);
    requestRebind();
  }
  
  @Override
  public final void onItemClick(int paramInt) {
    AlertMuteViewModel alertMuteViewModel = this.mAlertState;
    boolean hasState = alertMuteViewModel != null;
    if (hasState)
      alertMuteViewModel.toggleMute(); 
  }
  
  @Override
  protected final void executeBindings() {
    // Takes and clears the dirty bits under the lock, so changes arriving during this pass set
    // fresh bits and schedule another pass.
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    MapThemeResources mapThemeResources = this.mAlert;
    AlertViewModel alertViewModel = this.mAlertViewModel;
    AlertMuteViewModel alertMuteViewModel = this.mAlertState;
    int ticksColor;
    int valueTextColor;
    int progressBackgroundColor;
    int headerTextColor;
    int infoBackgroundColor;
    // Theme colors are read only when some color bit is dirty. Each color falls back to 0 when its
    // own bits are clean or the theme is null, and the matching view update below is skipped by
    // the same mask.
    if ((0x20E0F86L & l) != 0L) {
      ticksColor = (l & 0x2000402L) != 0L && mapThemeResources != null ? mapThemeResources.getAlertProgressTicksColor() : 0;
      if ((l & 0x2000102L) != 0L && mapThemeResources != null) {
        valueTextColor = mapThemeResources.getAlertValueTextColor();
      } else {
        valueTextColor = 0;
      } 
      // Progress background uses the wider progress mask 0x20E0206, so bindProgressBar below gets
      // the current color whenever progress data changes, not only when the color does.
      if ((l & 0x20E0206L) != 0L && mapThemeResources != null) {
        progressBackgroundColor = mapThemeResources.getAlertProgressBackgroundColor();
      } else {
        progressBackgroundColor = 0;
      } 
      if ((l & 0x2000802L) != 0L && mapThemeResources != null) {
        headerTextColor = mapThemeResources.getAlertHeaderTextColor();
      } else {
        headerTextColor = 0;
      } 
      if ((l & 0x2000082L) != 0L && mapThemeResources != null) {
        infoBackgroundColor = mapThemeResources.getAlertInfoBackgroundColor();
      } else {
        infoBackgroundColor = 0;
      } 
    } else {
      ticksColor = 0;
      progressBackgroundColor = 0;
      headerTextColor = 0;
      valueTextColor = 0;
      infoBackgroundColor = 0;
    } 
    String label;
    int labelMaxLines;
    boolean quarterDisplayed;
    int progressBarColor;
    Drawable iconDrawable;
    boolean distanceDisplayed;
    String distanceString;
    String distanceLabel;
    AlertProgressBarBehaviour alertProgressBarBehaviour;
    int progressPercent;
    int labelVisibility;
    int fadeDuration;
    int fadeDelay;
    int muteOneClickVisibility;
    // Gate for all view model values. Inside it, each value has its own mask, so an unrelated
    // property change leaves the other values at their defaults and their views untouched.
    if ((l & 0x2FFC216L) != 0L) {
      long labelFlags = l & 0x2200004L;
      if (labelFlags != 0L) {
        if (alertViewModel != null) {
          label = alertViewModel.getLabel();
        } else {
          label = null;
        } 
        boolean containsSpace;
        if (label != null) {
          containsSpace = label.contains(" ");
        } else {
          containsSpace = false;
        } 
        if (labelFlags != 0L)
          l |= containsSpace ? 137438953472L : 68719476736L; 
        // a label made of several words may wrap, a single word stays on one line
        labelMaxLines = containsSpace ? Integer.MAX_VALUE : 1;
      } else {
        labelMaxLines = 0;
        label = null;
      } 
      long muteOneClickFlags = l & 0x2800004L;
      if (muteOneClickFlags != 0L) {
        boolean muteOneClickDisplayed;
        if (alertViewModel != null) {
          muteOneClickDisplayed = alertViewModel.isMuteOneClickDisplayed();
        } else {
          muteOneClickDisplayed = false;
        } 
        if (muteOneClickFlags != 0L)
          l |= muteOneClickDisplayed ? 34359738368L : 17179869184L; 
        // View.GONE (8) hides the state icon when one-click mute is off; VISIBLE (0) shows it.
        if (!muteOneClickDisplayed) {
          muteOneClickVisibility = 8;
        } else {
          muteOneClickVisibility = 0;
        } 
      } else {
        muteOneClickVisibility = 0;
      } 
      long quarterFlags = l & 0x2104004L;
      if (quarterFlags != 0L) {
        if (alertViewModel != null) {
          quarterDisplayed = alertViewModel.isQuarterDisplayed();
        } else {
          quarterDisplayed = false;
        } 
        if (quarterFlags != 0L)
          l |= quarterDisplayed ? 8589934592L : 4294967296L; 
      } else {
        quarterDisplayed = false;
      } 
      if ((l & 0x2018004L) != 0L && alertViewModel != null) {
        distanceString = alertViewModel.getDistanceText();
        distanceLabel = alertViewModel.getDistanceLabel();
      } else {
        distanceString = null;
        distanceLabel = null;
      } 
      // Behaviour, percent and bar color are read together because bindProgressBar takes all of
      // them in one call. With no view model they become null, 0 and 0.
      if ((l & 0x20E0206L) != 0L && alertViewModel != null) {
        alertProgressBarBehaviour = alertViewModel.getProgressBarBehaviour();
        progressPercent = alertViewModel.getProgressPercent();
        progressBarColor = alertViewModel.getProgressBarColor();
      } else {
        progressPercent = 0;
        progressBarColor = 0;
        alertProgressBarBehaviour = null;
      } 
      long labelDisplayFlags = l & 0x2000004L;
      if (labelDisplayFlags != 0L) {
        boolean labelDisplayed;
        if (alertViewModel != null) {
          labelDisplayed = alertViewModel.shouldDisplayLabel();
        } else {
          labelDisplayed = false;
        } 
        if (labelDisplayFlags != 0L)
          l |= labelDisplayed ? 2199023255552L : 1099511627776L; 
        if (!labelDisplayed) {
          labelVisibility = 8;
        } else {
          labelVisibility = 0;
        } 
      } else {
        labelVisibility = 0;
      } 
      long fadeFlags = l & 0x2400004L;
      if (fadeFlags != 0L) {
        if (fadeFlags != 0L)
          l = l | 0x80000000L | 0x800000000000L; 
        // Fade timing is fixed. The branch only decides whether fadeIn runs, which happens when
        // property 372, the whole view model or a full refresh is dirty.
        fadeDuration = 2000;
        fadeDelay = 250;
      } else {
        fadeDuration = 0;
        fadeDelay = 0;
      } 
      if ((l & 0x2000014L) != 0L) {
        LiveData<AlertIconState> iconLiveData;
        if (alertViewModel != null) {
          iconLiveData = alertViewModel.getIconLiveData();
        } else {
          iconLiveData = null;
        } 
        // Moves the slot 4 observer to the current LiveData so a new icon value triggers
        // onFieldChange case 4. A null LiveData or null value leaves the icon null.
        updateLiveDataRegistration(4, iconLiveData);
        AlertIconState alertIconState;
        if (iconLiveData != null) {
          alertIconState = iconLiveData.getValue();
        } else {
          alertIconState = null;
        } 
        if (alertIconState != null) {
          iconDrawable = alertIconState.getDrawable();
        } else {
          iconDrawable = null;
        } 
      } else {
        iconDrawable = null;
      } 
      long distanceFlags = l & 0x2004004L;
      if (distanceFlags != 0L) {
        if (alertViewModel != null) {
          distanceDisplayed = alertViewModel.shouldDisplayDistance();
        } else {
          distanceDisplayed = false;
        } 
        if (distanceFlags != 0L)
          l |= distanceDisplayed ? 536870912L : 268435456L; 
      } else {
        distanceDisplayed = false;
      } 
    } else {
      labelMaxLines = 0;
      muteOneClickVisibility = 0;
      quarterDisplayed = false;
      progressBarColor = 0;
      distanceDisplayed = false;
      progressPercent = 0;
      labelVisibility = 0;
      fadeDuration = 0;
      fadeDelay = 0;
      label = null;
      iconDrawable = null;
      distanceString = null;
      distanceLabel = null;
      alertProgressBarBehaviour = null;
    } 
    boolean showMuted;
    boolean stateIconEnabled;
    float stateIconAlpha;
    // Covers slot 0, the theme, the mute model and its property 63, theme properties 48 and 60,
    // and a full refresh. A null mute model counts as unmuted.
    if ((l & 0x300300BL) != 0L) {
      boolean stateMuted;
      if (alertMuteViewModel != null) {
        stateMuted = alertMuteViewModel.isMuted();
      } else {
        stateMuted = false;
      } 
      // The muted state is the view model's bindable isMuted() (property 63 sets 0x1000000).
      boolean muted = stateMuted;
      if ((l & 0x3000009L) != 0L)
        l |= muted ? 35184372088832L : 17592186044416L; 
      if ((l & 0x3000009L) != 0L) {
        // A muted icon is half transparent and disabled; an unmuted one is opaque and enabled.
        stateIconAlpha = muted ? 0.5F : 1.0F;
        stateIconEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!muted));
      } else {
        stateIconEnabled = false;
        stateIconAlpha = 0.0F;
      } 
      showMuted = muted | stateMuted;
      // Bits 0x8000000 and 0x4000000 pick which theme selector is fetched below, so only the one
      // shown is read.
      if ((l & 0x300300BL) != 0L)
        if (showMuted) {
          l |= 0x8000000L;
        } else {
          l |= 0x4000000L;
        }  
    } else {
      showMuted = false;
      stateIconEnabled = false;
      stateIconAlpha = 0.0F;
    } 
    boolean notInTunnel;
    if ((l & 0x220000000L) != 0L) {
      // A null view model counts as not in tunnel mode.
      notInTunnel = !(alertViewModel != null ? alertViewModel.isInTunnelMode() : false);
    } else {
      notInTunnel = false;
    } 
    Drawable unmuteSelector;
    Drawable stateDrawable;
    if ((l & 0xC000000L) != 0L) {
      unmuteSelector = (l & 0x4000000L) != 0L && mapThemeResources != null ? mapThemeResources.getAlertUnmuteSelector() : null;
      stateDrawable = (l & 0x8000000L) != 0L && mapThemeResources != null ? mapThemeResources.getAlertMuteSelector() : null;
    } else {
      stateDrawable = null;
      unmuteSelector = null;
    } 
    if ((l & 0x300300BL) != 0L) {
      // When not muted, the unmute selector replaces the mute one. If the state mask is clean the
      // drawable stays null and the icon is not updated.
      if (!showMuted)
        stateDrawable = unmuteSelector; 
    } else {
      stateDrawable = null;
    } 
    long titleFlags = l & 0x2004004L;
    int titleVisibility;
    if (titleFlags != 0L) {
      boolean showTitle;
      // The title shows only when distance is displayed and not in tunnel mode. For example,
      // distance on with tunnel off gives VISIBLE, while tunnel on gives GONE.
      if (distanceDisplayed) {
        showTitle = notInTunnel;
      } else {
        showTitle = false;
      } 
      if (titleFlags != 0L)
        l |= showTitle ? 549755813888L : 274877906944L; 
      if (!showTitle) {
        titleVisibility = 8;
      } else {
        titleVisibility = 0;
      } 
    } else {
      titleVisibility = 0;
    } 
    long ticksFlags = l & 0x2104004L;
    int ticksVisibility;
    if (ticksFlags != 0L) {
      // Reuses notInTunnel: ticks are visible only when quarters are displayed and not in tunnel
      // mode. With quarter on and tunnel on the result is GONE.
      if (!quarterDisplayed)
        notInTunnel = false; 
      if (ticksFlags != 0L)
        l |= notInTunnel ? 8796093022208L : 4398046511104L; 
      if (!notInTunnel) {
        ticksVisibility = 8;
      } else {
        ticksVisibility = 0;
      } 
    } else {
      ticksVisibility = 0;
    } 
    if ((l & 0x2200004L) != 0L) {
      // Label text and its line limit are set together, so a label change also re-applies the
      // one-line or wrapping rule.
      TextViewBinding.setTextIfChanged(this.distanceText, label);
      this.distanceText.setMaxLines(labelMaxLines);
    } 
    if ((l & 0x2000802L) != 0L)
      this.distanceText.setTextColor(headerTextColor); 
    if ((l & 0x2000004L) != 0L)
      this.distanceText.setVisibility(labelVisibility); 
    if ((0x2000202L & l) != 0L)
      this.distanceText.setOutlineColor(progressBackgroundColor); 
    // Runs only on a full refresh. None of these settings depend on a variable, so they are
    // applied once per invalidateAll rather than on every change.
    if ((0x2000000L & l) != 0L) {
      this.distanceText.setOutlineWidth(4.0F);
      this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
      this.ticksView.setTickCount(5);
      this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
      this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
      this.mRoundedFrame.setCorners(RoundedRectDrawableUtils.Corner.TOP);
      this.mRoundedFrame.setRadiusDp(4.8F);
      TextViewUtils.setClickListenerWithBeep(this.mDivider, this.mCallback5);
    } 
    if ((l & 0x2400004L) != 0L)
      AlertFader.fadeIn(this.distanceText, alertViewModel, fadeDuration, fadeDelay); 
    if ((0x20E0206L & l) != 0L)
      ProgressBarBindings.bindProgressBar(this.progressBar, progressPercent, progressBarColor, progressBackgroundColor, alertProgressBarBehaviour); 
    if ((l & 0x2104004L) != 0L)
      this.ticksView.setVisibility(ticksVisibility); 
    if ((0x2000402L & l) != 0L)
      this.ticksView.setTicksColor(ticksColor); 
    if ((l & 0x2000082L) != 0L)
      this.mTitleView.setBackground(new ColorDrawable(infoBackgroundColor)); 
    if ((0x2000102L & l) != 0L)
      this.mTitleView.setTextColor(valueTextColor); 
    if ((l & 0x2004004L) != 0L)
      this.mTitleView.setVisibility(titleVisibility); 
    if ((l & 0x2018004L) != 0L) {
      TextView textView = this.mTitleView;
      // Builds one styled text from the distance value and its label.
      TextViewUtils.setStyledText(textView, distanceString, distanceLabel, textView.getResources().getDimension(R.dimen.s28), 0.0F);
    } 
    if ((l & 0x2000014L) != 0L)
      this.mIconView.setImageDrawable(iconDrawable); 
    if ((l & 0x300300BL) != 0L)
      this.mStateIcon.setImageDrawable(stateDrawable); 
    if ((l & 0x3000009L) != 0L) {
      // View.setAlpha needs API 11, so older builds skip the alpha but still get the enabled
      // state.
      if (ViewDataBinding.getBuildSdkInt() >= 11)
        this.mStateIcon.setAlpha(stateIconAlpha); 
      this.mStateIcon.setEnabled(stateIconEnabled);
    } 
    // The state icon's visibility follows one-click mute, independent of whether it is muted.
    if ((l & 0x2800004L) != 0L)
      this.mStateIcon.setVisibility(muteOneClickVisibility); 
  }
  
  @Override
  public final void setSecondaryAlert(AlertLayoutHelper paramAlertLayoutHelper) {}
  
  @Override
  public final void setHighlighted(boolean paramBoolean) {
    // Stores the value without marking anything dirty or scheduling a rebind.
    this.mHighlighted = paramBoolean;
  }
}
