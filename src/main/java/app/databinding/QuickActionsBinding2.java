/*
 * Binds a quick-actions volume panel: a VolumeMenuViewModel supplies mute, alert,
 * navigation-voice, boost and volume state, and a MapThemeResources supplies colors and drawables,
 * both pushed into the views and into an included mode-toggle row. Setters and onFieldChange only
 * OR bits into dirtyFlags and request a rebind; executeBindings later takes and clears those bits,
 * recomputes just the values whose masks they hit, and writes them to the views. Nine position
 * listeners route clicks and long presses back through onItemClick and onItemLongClick to the view
 * model. The dirty-bit word is shared state, guarded by synchronizing on this.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.account.VolumeMenuViewModel;
import app.binding.BindingTags;
import app.bindingadapters.CompoundButtonBinding;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.util2.StyledTextBuilder;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;

public final class QuickActionsBinding2 extends CommonItemsBinding implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {
  /**
   * Describes the included mode-toggle layout, which becomes binding slot 16 of the 25 mapped
   * views.
   */
  private static final ViewDataBinding.IncludedLayouts includes;
  
  /**
   * Maps view ids found in the layout to binding slots 17 through 24; those views are located but
   * never passed to the superclass constructor.
   */
  private static final SparseIntArray viewsWithIds;
  
  /**
   * Each callback carries the position id that onItemClick or onItemLongClick switches on; the
   * id-to-view pairing is set once in executeBindings.
   */
  private final PositionClickListener mCallback1;
  
  private final PositionClickListener mCallback2;
  
  private final PositionClickListener mCallback3;
  
  private final PositionClickListener mCallback4;
  
  private final PositionClickListener mCallback5;
  
  private final PositionClickListener mCallback6;
  
  private final PositionLongClickListener mCallback7;
  
  private final PositionClickListener mCallback8;
  
  private final PositionLongClickListener mCallback9;
  
  /**
   * Bit set of pending updates: 0x1 view model, 0x2 theme, 0x4 included row, 0x8 to 0x100
   * view-model properties, 0x200 to 0x200000 theme properties, 0x400000 full rebind, and 0x800000
   * or 0x1000000 for the arrow choice. The initial -1 is replaced by invalidateAll() at the end of
   * the constructor.
   */
  private long dirtyFlags = -1L;
  
  static {
    includes = new ViewDataBinding.IncludedLayouts(25);
    // The root layout (slot 0) includes one layout, whose binding is stored in slot 16.
    includes.setIncludes(0, new String[] { "menu_quick_actions_mode_toggle_mobile" }, new int[] { 16 }, new int[] { R.layout.menu_quick_actions_mode_toggle_mobile });
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.startMarginGuideline, 17);
    viewsWithIds.put(R.id.endMarginGuideline, 18);
    viewsWithIds.put(R.id.audioAlertsTitle, 19);
    viewsWithIds.put(R.id.audioAlertsBarrier, 20);
    viewsWithIds.put(R.id.voiceGuidanceTitle, 21);
    viewsWithIds.put(R.id.voiceGuidanceBarrier, 22);
    viewsWithIds.put(R.id.inAppVolumeTitle, 23);
    viewsWithIds.put(R.id.inAppVolumeBarrier, 24);
  }
  
  public QuickActionsBinding2(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // mapBindings walks the view tree once and returns all 25 slots, indexed as declared by
    // includes and viewsWithIds.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 25, includes, viewsWithIds));
  }
  
  private QuickActionsBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots 0 through 16 become the superclass view fields in this order; the third view argument
    // is null since no slot feeds it.
    super(paramDataBindingComponent, paramView, (View)paramArrayOfObject[6], (SwitchCompat)paramArrayOfObject[5], null, (ImageView)paramArrayOfObject[2], (View)paramArrayOfObject[4], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (ProgressPanelBinding)paramArrayOfObject[16], (TextView)paramArrayOfObject[9], (ConstraintLayout)paramArrayOfObject[0], (View)paramArrayOfObject[13], (ImageView)paramArrayOfObject[14], (TextView)paramArrayOfObject[15], (View)paramArrayOfObject[8], (SwitchCompat)paramArrayOfObject[7], (ImageView)paramArrayOfObject[10], (View)paramArrayOfObject[12], (ImageView)paramArrayOfObject[11]);
    // Clears the layout-assigned tags that mapBindings used to locate each bound view.
    this.topView.setTag(null);
    this.toggleSwitch.setTag(null);
    this.iconLeft.setTag(null);
    this.separator.setTag(null);
    this.iconRight.setTag(null);
    this.titleText.setTag(null);
    setContainedBinding(this.includedRow);
    this.subtitleText.setTag(null);
    this.contentLayout.setTag(null);
    this.footerDivider.setTag(null);
    this.footerIcon.setTag(null);
    this.footerText.setTag(null);
    this.footerSeparator.setTag(null);
    this.footerToggle.setTag(null);
    this.footerArrow.setTag(null);
    this.footerBottomView.setTag(null);
    this.footerImage.setTag(null);
    // Stores this binding on the root view under BindingTags.dataBinding so it can be found from
    // the view.
    paramView.setTag(BindingTags.dataBinding, this);
    // Ids 7 and 9 are long-click listeners; the rest are click listeners.
    this.mCallback6 = new PositionClickListener(this, 6);
    this.mCallback2 = new PositionClickListener(this, 2);
    this.mCallback7 = new PositionLongClickListener(this, 7);
    this.mCallback3 = new PositionClickListener(this, 3);
    this.mCallback8 = new PositionClickListener(this, 8);
    this.mCallback4 = new PositionClickListener(this, 4);
    this.mCallback5 = new PositionClickListener(this, 5);
    this.mCallback1 = new PositionClickListener(this, 1);
    this.mCallback9 = new PositionLongClickListener(this, 9);
    // Marks everything dirty and schedules the first executeBindings pass.
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Property id 561 carries the view model and 956 the theme, matching the ids that setViewModel
    // and setSettings notify; other ids return false so the caller knows the variable is not held
    // here.
    if (561 == paramInt) {
      setViewModel((VolumeMenuViewModel)paramObject);
    } else {
      if (956 != paramInt)
        return false; 
      setSettings((MapThemeResources)paramObject);
    } 
    return true;
  }
  
  @Override
  protected void executeBindings() {
    long l1;
    // Takes and clears the dirty bits under the lock, so bits set by another thread during this
    // pass stay for the next pass instead of being lost.
    synchronized (this) {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
    MapThemeResources mapThemeResources = this.model;
    int i = 0;
    boolean muted;
    SpannableStringBuilder volumeText;
    boolean audioToggleState;
    boolean unmuteCoyoteAvailable;
    boolean muteCoyoteAvailable;
    boolean volumeBoostToggleState;
    // The mask covers the view-model bit, its property bits, the theme bit, two theme property
    // bits and full rebind; when none is set all view-model values fall back to false or null.
    if ((0x4019FBL & l1) != 0L) {
      // Each value is read only when its own property bit, the whole view-model bit or full rebind
      // is set, and defaults to false when the view model is null.
      if ((l1 & 0x400081L) != 0L && volumeMenuViewModel != null) {
        muteCoyoteAvailable = volumeMenuViewModel.canVolumeDown();
      } else {
        muteCoyoteAvailable = false;
      } 
      unmuteCoyoteAvailable = (l1 & 0x400101L) != 0L && volumeMenuViewModel != null ? volumeMenuViewModel.canVolumeUp() : false;
      // Example: a change to theme property 535 sets 0x800, which is in this mask, so muted is
      // recomputed and the arrow icon re-resolved even though the view model did not change.
      long l = l1 & 0x40180BL;
      if (l != 0L) {
        if (volumeMenuViewModel != null) {
          muted = volumeMenuViewModel.isMuted();
        } else {
          muted = false;
        } 
        if (l != 0L) {
          // Selects which arrow drawable gets resolved below
          if (muted) {
            l1 |= 0x1000000L;
          } else {
            l1 |= 0x800000L;
          } 
        } 
      } else {
        muted = false;
      } 
      // Read from isTtsEnabled when property 71 (bit 0x20) changes; it later drives the footer
      // toggle.
      volumeBoostToggleState = (l1 & 0x400021L) != 0L && volumeMenuViewModel != null ? volumeMenuViewModel.isTtsEnabled() : false;
      if ((l1 & 0x400041L) != 0L) {
        // Combines the view model's volume text at size 28.3 with a " %" suffix at size 12 into
        // one styled string; the builder receives null when there is no view model.
        StyledTextBuilder styledTextBuilder = StyledTextBuilder.create((volumeMenuViewModel != null) ? volumeMenuViewModel.getVolumeText() : null, 28.3F);
        styledTextBuilder.regular(" %", 12.0F);
        volumeText = styledTextBuilder.build();
      } else {
        volumeText = null;
      } 
      // Read from isBoostEnabled when property 70 (bit 0x10) changes; it later checks the top
      // toggle switch.
      audioToggleState = (l1 & 0x400011L) != 0L && volumeMenuViewModel != null ? volumeMenuViewModel.isBoostEnabled() : false;
    } else {
      muteCoyoteAvailable = false;
      audioToggleState = false;
      unmuteCoyoteAvailable = false;
      volumeBoostToggleState = false;
      muted = false;
      volumeText = null;
    } 
    Drawable volumeRightSelector;
    Drawable volumePlusSelector;
    int menuTextColor;
    Drawable audioSwitchThumb;
    Drawable volumeLeftSelector;
    Drawable volumeLessSelector;
    Drawable quickSettingsDrawable;
    int textPrimaryActiveColor;
    Drawable systemVolumeProblemDrawable;
    Drawable problemBackgroundDrawable;
    ShapeDrawable accountBackgroundDrawable;
    // Each drawable or color is fetched only when bit 0x2, full rebind or its own theme property
    // bit is set; a missing theme gives null drawables and color 0.
    if ((0x7FE602L & l1) != 0L) {
      volumeLessSelector = (0x410002L & l1) != 0L && mapThemeResources != null ? mapThemeResources.getMenuVolumeLessSelector() : null;
      volumePlusSelector = (0x440002L & l1) != 0L && mapThemeResources != null ? mapThemeResources.getMenuVolumePlusSelector() : null;
      if ((0x400202L & l1) != 0L) {
        // Without a theme the background is still built, using color 0, with 3.3 rounded corners
        // sized for contentLayout.
        int backgroundColor = (mapThemeResources != null) ? mapThemeResources.getMenuAccountBackgroundColor() : 0;
        accountBackgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.contentLayout, 3.3F, backgroundColor);
      } else {
        accountBackgroundDrawable = null;
      } 
      volumeLeftSelector = (l1 & 0x408002L) != 0L && mapThemeResources != null ? mapThemeResources.getMenuVolumeLeftSelector() : null;
      volumeRightSelector = (0x420002L & l1) != 0L && mapThemeResources != null ? mapThemeResources.getMenuVolumeRightSelector() : null;
      textPrimaryActiveColor = (0x600002L & l1) != 0L && mapThemeResources != null ? mapThemeResources.getTextPrimaryActiveColor() : 0;
      quickSettingsDrawable = (l1 & 0x400402L) != 0L && mapThemeResources != null ? mapThemeResources.getMenuQuickSettingsDrawable() : null;
      menuTextColor = (0x402002L & l1) != 0L && mapThemeResources != null ? mapThemeResources.getMenuTextColor() : 0;
      audioSwitchThumb = (0x404002L & l1) != 0L && mapThemeResources != null ? mapThemeResources.getMenuAudioSwitchThumb() : null;
      systemVolumeProblemDrawable = (0x500002L & l1) != 0L && mapThemeResources != null ? mapThemeResources.getSystemVolumeProblemDrawable() : null;
      if ((0x480002L & l1) != 0L) {
        // Same fallback for the footer divider, whose rounding is applied to its bottom corners
        // only.
        int i1 = (mapThemeResources != null) ? mapThemeResources.getProblemActiveBackgroundColor() : i;
        problemBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footerDivider, 3.3F, RoundedRectDrawableUtils.Corner.BOTTOM, i1);
      } else {
        problemBackgroundDrawable = null;
      } 
    } else {
      textPrimaryActiveColor = 0;
      menuTextColor = 0;
      problemBackgroundDrawable = null;
      accountBackgroundDrawable = null;
      systemVolumeProblemDrawable = null;
      audioSwitchThumb = null;
      quickSettingsDrawable = null;
      volumeRightSelector = null;
      volumeLessSelector = null;
      volumeLeftSelector = null;
      volumePlusSelector = null;
    } 
    Drawable arrowDownSelector;
    Drawable arrowUpSelector;
    // Only the arrow whose bit was chosen from muted above is fetched from the theme.
    if ((0x1800000L & l1) != 0L) {
      arrowDownSelector = (l1 & 0x800000L) != 0L && mapThemeResources != null ? mapThemeResources.getMenuArrowDownSelector() : null;
      arrowUpSelector = (l1 & 0x1000000L) != 0L && mapThemeResources != null ? mapThemeResources.getMenuArrowUpSelector() : null;
    } else {
      arrowUpSelector = null;
      arrowDownSelector = null;
    } 
    // Picks the left icon: the up-arrow selector when muted, otherwise the down-arrow selector;
    // when the muted mask is clear the icon is left untouched.
    long l = l1 & 0x40180BL;
    if (l != 0L) {
      if (!muted)
        arrowUpSelector = arrowDownSelector; 
    } else {
      arrowUpSelector = null;
    } 
    // 0x400000 is only set by invalidateAll(): one-time listener and static style setup
    if ((l1 & 0x400000L) != 0L) {
      // Each listener's id selects its action in onItemClick or onItemLongClick, so the pairing
      // here defines what each view does.
      this.topView.setOnClickListener(this.mCallback3);
      this.toggleSwitch.setOnClickListener(this.mCallback2);
      this.separator.setOnClickListener(this.mCallback1);
      this.includedRow.setProgress(30.0F);
      this.footerSeparator.setOnClickListener(this.mCallback5);
      this.footerToggle.setOnClickListener(this.mCallback4);
      this.footerArrow.setOnClickListener(this.mCallback6);
      this.footerArrow.setOnLongClickListener(this.mCallback7);
      // Builds a fully rounded (radius 45) background tinted with a color resource read from the
      // view's resources.
      this.footerBottomView.setBackground(RoundedRectDrawableUtils.createRoundRectDrawable(this.footerBottomView.getResources(), 45.0F, RoundedRectDrawableUtils.Corner.ALL, getColorFromResource(this.footerBottomView, 17170443)));
      this.footerImage.setOnClickListener(this.mCallback8);
      this.footerImage.setOnLongClickListener(this.mCallback9);
    } 
    // From here each view property is written only when one of the bits it depends on is set, so
    // unrelated changes leave views untouched; for example theme property 951 (bit 0x4000) only
    // reapplies both switch thumbs.
    if ((l1 & 0x404002L) != 0L) {
      this.toggleSwitch.setThumbDrawable(audioSwitchThumb);
      this.footerToggle.setThumbDrawable(audioSwitchThumb);
    } 
    if ((l1 & 0x400011L) != 0L)
      this.toggleSwitch.setChecked(audioToggleState); 
    if (l != 0L)
      this.iconLeft.setImageDrawable(arrowUpSelector); 
    if ((l1 & 0x400402L) != 0L)
      this.iconRight.setImageDrawable(quickSettingsDrawable); 
    if ((l1 & 0x402002L) != 0L)
      this.titleText.setTextColor(menuTextColor); 
    // Hands the view model and theme to the included row as its own variables; it binds them in
    // executeBindingsOn below.
    if ((l1 & 0x400001L) != 0L)
      this.includedRow.setVolumeViewModel(volumeMenuViewModel); 
    if ((l1 & 0x400002L) != 0L)
      this.includedRow.setStyleProvider(mapThemeResources); 
    if ((l1 & 0x400041L) != 0L)
      TextViewBinding.setTextIfChanged(this.subtitleText, volumeText); 
    if ((l1 & 0x400202L) != 0L)
      this.contentLayout.setBackground(accountBackgroundDrawable); 
    if ((l1 & 0x480002L) != 0L)
      this.footerDivider.setBackground(problemBackgroundDrawable); 
    if ((l1 & 0x500002L) != 0L)
      this.footerIcon.setImageDrawable(systemVolumeProblemDrawable); 
    if ((l1 & 0x600002L) != 0L)
      this.footerText.setTextColor(textPrimaryActiveColor); 
    if ((l1 & 0x400021L) != 0L)
      CompoundButtonBinding.setCheckedIfChanged(this.footerToggle, volumeBoostToggleState); 
    // The down arrow is enabled from canVolumeDown and the up image from canVolumeUp.
    if ((l1 & 0x400081L) != 0L)
      this.footerArrow.setEnabled(muteCoyoteAvailable); 
    if ((0x408002L & l1) != 0L)
      this.footerArrow.setBackground(volumeLeftSelector); 
    if ((l1 & 0x410002L) != 0L)
      this.footerArrow.setImageDrawable(volumeLessSelector); 
    if ((l1 & 0x400101L) != 0L)
      this.footerImage.setEnabled(unmuteCoyoteAvailable); 
    if ((l1 & 0x420002L) != 0L)
      this.footerImage.setBackground(volumeRightSelector); 
    if ((l1 & 0x440002L) != 0L)
      this.footerImage.setImageDrawable(volumePlusSelector); 
    // Runs the included row's own pending bindings after its variables were set above.
    executeBindingsOn(this.includedRow);
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit remains here or in the included row.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    return this.includedRow.hasPendingBindings();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces, not ORs, the bits with 0x400000, which every per-view mask above includes, so
      // one pass rewrites every view property.
      this.dirtyFlags = 4194304L;
    } 
    // The included row is invalidated too, since its bindings are tracked separately.
    this.includedRow.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    // paramInt1 is the registration slot: 0 view model and 1 theme (from updateRegistration), 2
    // included row.
    switch (paramInt1) {
      default:
        return false;
      // Only a whole-object change (property 0) of the included row marks bit 0x4; its other
      // property ids are ignored.
      case 2: {
        ProgressPanelBinding progressPanelBinding = (ProgressPanelBinding)paramObject;
        if (paramInt2 == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x4L;
            bool = true;
          } 
        } 
        return bool;
      } 
      case 1: {
        MapThemeResources mapThemeResources = (MapThemeResources)paramObject;
        // Each theme property id maps to one bit, e.g. 528 to 0x200 for the account background and
        // 955 to 0x200000 for the primary active text color; an unknown id returns false.
        if (paramInt2 == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x2L;
          } 
        } else if (paramInt2 == 528) {
          synchronized (this) {
            this.dirtyFlags |= 0x200L;
          } 
        } else if (paramInt2 == 544) {
          synchronized (this) {
            this.dirtyFlags |= 0x400L;
          } 
        } else if (paramInt2 == 535) {
          synchronized (this) {
            this.dirtyFlags |= 0x800L;
          } 
        } else if (paramInt2 == 533) {
          synchronized (this) {
            this.dirtyFlags |= 0x1000L;
          } 
        } else if (paramInt2 == 573) {
          synchronized (this) {
            this.dirtyFlags |= 0x2000L;
          } 
        } else if (paramInt2 == 951) {
          synchronized (this) {
            this.dirtyFlags |= 0x4000L;
          } 
        } else if (paramInt2 == 567) {
          synchronized (this) {
            this.dirtyFlags |= 0x8000L;
          } 
        } else if (paramInt2 == 566) {
          synchronized (this) {
            this.dirtyFlags |= 0x10000L;
          } 
        } else if (paramInt2 == 569) {
          synchronized (this) {
            this.dirtyFlags |= 0x20000L;
          } 
        } else if (paramInt2 == 568) {
          synchronized (this) {
            this.dirtyFlags |= 0x40000L;
          } 
        } else if (paramInt2 == 676) {
          synchronized (this) {
            this.dirtyFlags |= 0x80000L;
          } 
        } else if (paramInt2 == 572) {
          synchronized (this) {
            this.dirtyFlags |= 0x100000L;
          } 
        } else {
          if (paramInt2 != 955)
            return bool; 
          synchronized (this) {
            this.dirtyFlags |= 0x200000L;
          } 
        } 
        return true;
      } 
      case 0:
        break;
    } 
    // Reached only for slot 0; the view-model property ids map to bits 0x8 (234), 0x10 (70), 0x20
    // (71), 0x40 (389), 0x80 (106) and 0x100 (108), and unknown ids return false.
    VolumeMenuViewModel volumeMenuViewModel = (VolumeMenuViewModel)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        bool = true;
      } 
    } else if (paramInt2 != 234) {
      if (paramInt2 != 70) {
        if (paramInt2 != 71) {
          if (paramInt2 != 389) {
            if (paramInt2 != 106) {
              if (paramInt2 != 108)
                return bool; 
              synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
              } 
            } 
            synchronized (this) {
              this.dirtyFlags |= 0x80L;
              return true;
            } 
          } 
          synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
          } 
        } 
        synchronized (this) {
          this.dirtyFlags |= 0x20L;
          return true;
        } 
      } 
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      } 
    } else {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      } 
    } 
    // Only the whole-object case (property 0) falls through to here.
    return true;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Passes the lifecycle owner to the included row too, so its bindings observe the same
    // lifecycle.
    this.includedRow.setLifecycleOwner(paramLifecycleOwner);
  }
  
  public void setSettings(@Nullable MapThemeResources paramMapThemeResources) {
    // Slot 1 registration moves observation from the previous theme to this one, so its property
    // changes reach onFieldChange case 1.
    updateRegistration(1, paramMapThemeResources);
    this.model = paramMapThemeResources;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    // Notifies with the same id, 956, that setVariable routes here, then schedules a rebind for
    // bit 0x2.
    notifyPropertyChanged(956);
    requestRebind();
  }
  
  public void setViewModel(@Nullable VolumeMenuViewModel paramVolumeMenuViewModel) {
    // Slot 0 registration, bit 0x1 and property id 561 mirror setSettings for the view model.
    updateRegistration(0, paramVolumeMenuViewModel);
    this.viewModel = paramVolumeMenuViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(561);
    requestRebind();
  }
  
  @Override
  public void onItemClick(int paramInt) {
    // Ids 2 and 3 (the top switch and top view) both toggle alert mute, ids 4 and 5 (footer toggle
    // and footer separator) both toggle navigation mute, and a missing view model makes any click
    // a no-op.
    switch (paramInt) {
      case 1: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null)
          volumeMenuViewModel.toggleMuted(); 
        break;
      } 
      case 2: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null)
          volumeMenuViewModel.toggleAlertsMute(); 
        break;
      } 
      case 3: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null)
          volumeMenuViewModel.toggleAlertsMute(); 
        break;
      } 
      case 4: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null)
          volumeMenuViewModel.toggleNavigationMute(); 
        break;
      } 
      case 5: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null)
          volumeMenuViewModel.toggleNavigationMute(); 
        break;
      } 
      case 6: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null)
          volumeMenuViewModel.volumeDown(); 
        break;
      } 
      case 8: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null)
          volumeMenuViewModel.volumeUp(); 
        break;
      } 
      default:
        break;
    } 
  }
  
  /**
   * Returning true consumes the long press; false is returned for unknown ids or when there is no
   * view model.
   */
  @Override
  public boolean onItemLongClick(int paramInt) {
    switch (paramInt) {
      default:
        return false;
      case 9: {
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        if (volumeMenuViewModel != null) {
          volumeMenuViewModel.volumeLongUp();
          return true;
        } 
        return false;
      } 
      // Id 7 (the footer arrow) falls out of the switch into the volumeLongDown handling below.
      case 7:
        break;
    } 
    VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
    if (volumeMenuViewModel != null) {
      volumeMenuViewModel.volumeLongDown();
      return true;
    } 
    return false;
  }
}
