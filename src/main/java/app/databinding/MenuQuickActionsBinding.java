/*
 * Binds a quick-actions volume menu layout to two variables: a VolumeMenuViewModel that supplies
 * state and actions, and a MapThemeResources that supplies drawables and colors. Clicks are
 * forwarded back to the view model. Setters and observable-field callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, computes
 * only the values whose masks match, and pushes them onto the views. The included row binding
 * receives both variables, is invalidated and checked for pending work together with this binding,
 * and is executed at the end of each pass.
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
import app.bindingadapters.CompoundButtonBinding;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.util2.StyledTextBuilder;
import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import app.binding.BindingTags;

public final class MenuQuickActionsBinding extends CommonItemsBinding implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // 26 slots; the toggle layout included under the root (index 0) lands in slot 16 and is cast
    // to ProgressPanelBinding in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(
        0
        , new String[] {"menu_quick_actions_mode_toggle_mobile"}
        , new int[] {16}
        , new int[] {R.layout.menu_quick_actions_mode_toggle_mobile});
  }
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These are views that have an id but no binding expression, placed in slots 17–25 after the
    // 17 bound slots 0–16; of these, only slot 25 is passed to the superclass constructor.
    sViewsWithIds.put(R.id.startMarginGuideline, 17);
    sViewsWithIds.put(R.id.endMarginGuideline, 18);
    sViewsWithIds.put(R.id.vertivalMiddleStartGuideline, 19);
    sViewsWithIds.put(R.id.vertivalMiddleEndGuideline, 20);
    sViewsWithIds.put(R.id.inAppVolumeTitle, 21);
    sViewsWithIds.put(R.id.audioAlertsTitle, 22);
    sViewsWithIds.put(R.id.voiceGuidanceTitle, 23);
    sViewsWithIds.put(R.id.bottomOpenedActionsBarrier, 24);
    sViewsWithIds.put(R.id.bottomMargin, 25);
  }

  // listeners
  private final PositionClickListener mCallback8;

  /**
   * Each listener field is created once in the constructor, carrying the id that onItemClick or
   * onItemLongClick switches on. It is attached to its view only in a pass where executeBindings
   * sees the invalidate-all bit.
   */
  private final PositionClickListener mCallback4;

  private final PositionClickListener mCallback1;

  private final PositionClickListener mCallback9;

  private final PositionClickListener mCallback2;

  private final PositionClickListener mCallback6;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  private final PositionLongClickListener mBooleanCallback5;

  private final PositionClickListener mCallback7;

  private final PositionLongClickListener mBooleanCallback3;

  /**
   * mapBindings walks the inflated tree into a 26-slot array, using the include table and the id
   * table above to place each view; the private constructor then casts each slot to its typed
   * field.
   */
  public MenuQuickActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private MenuQuickActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indices pair each view with the superclass field it fills, so a change in the
    // layout's slot numbering has to change these casts and the two static tables together.
    super(bindingComponent, root, (View) bindings[10]
        , (SwitchCompat) bindings[9]
        , (View) bindings[25]
        , (ImageView) bindings[2]
        , (View) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (ProgressPanelBinding) bindings[16]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[13]
        , (ImageView) bindings[14]
        , (TextView) bindings[15]
        , (View) bindings[12]
        , (SwitchCompat) bindings[11]
        , (ImageView) bindings[6]
        , (View) bindings[8]
        , (ImageView) bindings[7]
        );
    // Clears the tag each bound view carried so mapBindings could find it; the root is then tagged
    // with this binding.
    this.topView.setTag(null);
    this.toggleSwitch.setTag(null);
    this.iconLeft.setTag(null);
    this.separator.setTag(null);
    this.iconRight.setTag(null);
    this.titleText.setTag(null);
    // Registers includedRow as contained in this binding; executeBindings hands it its variables
    // and then runs it.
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
    root.setTag(BindingTags.dataBinding, this);
    // listeners
    mCallback8 = new PositionClickListener(this, 8);
    // Ids 1, 2, 4 and 6–9 are click ids, and 3 and 5 are long-click ids. One view can hold both
    // kinds: footerArrow gets 2 and 3, and footerImage gets 4 and 5.
    mCallback4 = new PositionClickListener(this, 4);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback9 = new PositionClickListener(this, 9);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback6 = new PositionClickListener(this, 6);
    mCallback7 = new PositionClickListener(this, 7);
    mBooleanCallback5 = new PositionLongClickListener(this, 5);
    mBooleanCallback3 = new PositionLongClickListener(this, 3);
    // This runs last, so the listeners already exist when the first pass attaches them. It
    // replaces the all-ones initial flags with the single bit 0x400000, which every mask below
    // includes except 0x1800000; that block is reached through the mute branch bit instead.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work if this binding has dirty bits or the included row does, so anything
      // waiting on this binding also waits on the row.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedRow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, because the one invalidate bit already covers every value
      // and any earlier field bits add nothing. The included row is invalidated as well, so both
      // bind fully on the next pass.
      mDirtyFlags = 0x400000L;
    }
    includedRow.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match updateRegistration: 0 is menuModel, 1 is model, 2 is the included
    // includedRow.
    switch (localFieldId) {
      case 0 :
        return onChangeMenuModel((VolumeMenuViewModel) object, fieldId);
      case 1 :
        return onChangeModel((MapThemeResources) object, fieldId);
      case 2 :
        return onChangeModeToggle((ProgressPanelBinding) object, fieldId);
    }
    // Returning false for an unknown slot means the change does not request a rebind.
    return false;
  }
  /**
   * Maps each observable field id of the view model to its own dirty bit. Id 0 (the whole object)
   * sets 0x1, and 234, 389, 106, 108, 70 and 71 set 0x8 through 0x100 in that order. Unlisted ids
   * return false and leave the flags unchanged.
   */
  private boolean onChangeMenuModel(VolumeMenuViewModel menuModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 234) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 389) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 106) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 70) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Uses the same scheme for the theme resources. Id 0 sets 0x2, and the thirteen listed field ids
   * each set one bit, from 0x200 up to 0x200000, in the order the branches appear.
   */
  private boolean onChangeModel(MapThemeResources model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 528) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 544) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 535) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 533) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 573) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 567) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 566) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 569) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 568) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 951) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 676) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 572) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 955) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x4 when the included row reports a change. No mask in executeBindings includes 0x4, so
   * the pass this triggers updates the row only through executeBindingsOn.
   */
  private boolean onChangeModeToggle(ProgressPanelBinding includedRow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the included row, so both bindings observe under one
    // owner.
    includedRow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by variable id: 561 is the menu view model and 956 is the theme resources. Any
    // other id returns false, telling the caller this layout has no such variable.
    boolean variableSet = true;
    if (561 == variableId) {
      setMenuModel((VolumeMenuViewModel) variable);
    }
    else if (956 == variableId) {
      setDetails((MapThemeResources) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setMenuModel(@Nullable VolumeMenuViewModel menuModel) {
    // Registers the object under slot 0, so its field changes arrive in onFieldChange case 0.
    // Registering a new object replaces the listener on the previous one.
    updateRegistration(0, menuModel);
    this.viewModel = menuModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The id notified here is the same id setVariable matches for this variable.
    notifyPropertyChanged(561);
    requestRebind();
  }
  public final void setDetails(@Nullable MapThemeResources model) {
    // Slot 1 routes this object's field changes to onChangeModel.
    updateRegistration(1, model);
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }


  @Override
  public final void onItemClick(int callbackId) {
    // Each case reads viewModel once into a local, so the null check and the call use the same
    // reference; with no model set, the click does nothing. Ids 8 and 9 both toggle navigation
    // mute, and 6 and 7 both toggle alerts mute, because two views are wired to each of those
    // actions.
    switch(callbackId) {
      case 8: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {




          menuModel.toggleNavigationMute();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {




          menuModel.volumeUp();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {




          menuModel.toggleMuted();
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {




          menuModel.toggleNavigationMute();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {




          menuModel.volumeDown();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {




          menuModel.toggleAlertsMute();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {




          menuModel.toggleAlertsMute();
        }
        break;
      }
    }
  }
  @Override
  public final boolean onItemLongClick(int callbackId) {
    // Returns true only when a model handled the long press. A null model, or any id other than 5
    // or 3, leaves it false.
    boolean result = false;
    switch(callbackId) {
      case 5: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {





          menuModel.volumeLongUp();
          result = true;
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        VolumeMenuViewModel menuModel = this.viewModel;
        // menuModel != null
        boolean menuModelJavaLangObjectNull = false;



        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {





          menuModel.volumeLongDown();
          result = true;
        }
        break;
      }
      default: {
        break;
      }
    }
    return result;
  }

  @Override
  protected final void executeBindings() {
    // Dirty bits: 0x1 and 0x2 mark whole-variable changes, 0x4 the included row, 0x8–0x100
    // view-model fields, 0x200–0x200000 theme fields, and 0x400000 invalidate-all. The bits
    // 0x800000 and 0x1000000 are set only within this pass to choose the unmuted or muted icon.
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a change that arrives while the views are
      // being updated sets fresh bits for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        VolumeMenuViewModel menuModel = this.viewModel;
        MapThemeResources model = this.model;
        boolean menuModelVolumeDownEnabled = false;
        boolean menuModelVolumeUpEnabled = false;
        boolean menuModelMuted = false;
        boolean menuModelVoiceGuidanceEnabled = false;
        boolean menuModelAlertsSoundEnabled = false;
        SpannableStringBuilder volumeLevelValue = null;
        Drawable volumeDownIconDrawable = null;
        Drawable volumeUpIconDrawable = null;
        ShapeDrawable rootLayoutBackground = null;
        Drawable volumeDownBackground = null;
        Drawable volumeUpBackground = null;
        int systemVolumeProblemTextColor = 0;
        Drawable volumeIconDrawable = null;
        int volumeTitleColor = 0;
        Drawable switchThumbDrawable = null;
        Drawable systemVolumeProblemIconDrawable = null;
        Drawable systemVolumeProblemBackground = null;
        Drawable unmutedIconDrawable = null;
        Drawable mutedIconDrawable = null;
        Drawable muteIconDrawable = null;

    // Mask 0x4019fb covers every view-model bit plus 0x2 and the theme bits 0x800 and 0x1000,
    // because the mute icon depends on both variables. For example, field 389 alone gives 0x10; it
    // enters this block, matches only 0x400011, and rebuilds just the volume text.
    if ((dirtyFlags & 0x4019fbL) != 0) {


        if ((dirtyFlags & 0x400021L) != 0) {
                    // A null view model yields false here, and also for volume-up below, so
                    // footerArrow and footerImage end up disabled.
                    menuModelVolumeDownEnabled = ((menuModel) != null) ? menuModel.canVolumeDown() : false;
        }
        if ((dirtyFlags & 0x400041L) != 0) {
                    menuModelVolumeUpEnabled = ((menuModel) != null) ? menuModel.canVolumeUp() : false;
        }
        if ((dirtyFlags & 0x40180bL) != 0) {
                    // Recomputed for a new view model, for field 234 (0x8), and for theme bits
                    // 0x800 and 0x1000, so the icon is fetched again when either side changes.
                    menuModelMuted = ((menuModel) != null) ? menuModel.isMuted() : false;
                    // pick which of the two mute icons gets read below
                    if (menuModelMuted) {
                        // ORing the branch bit into the local copy makes the 0x1800000 block read
                        // only the icon that will be shown. For example, isMuted() returning true
                        // sets 0x1000000, and only getMenuArrowUpSelector is called.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
        }
        if ((dirtyFlags & 0x400101L) != 0) {
                    menuModelVoiceGuidanceEnabled = ((menuModel) != null) ? menuModel.isTtsEnabled() : false;
        }
        if ((dirtyFlags & 0x400011L) != 0) {
                    // The volume text goes in with 28.3f, and " %" is appended with 12.0f, so a
                    // volume text of 70 reads "70 %". A null model passes null text to create.
                    StyledTextBuilder volumeLevelBuilder = StyledTextBuilder.create(((menuModel) != null) ? menuModel.getVolumeText() : null, 28.3f);
                    volumeLevelBuilder.regular(" %", 12.0f);
                    volumeLevelValue = volumeLevelBuilder.build();
        }
        if ((dirtyFlags & 0x400081L) != 0) {
                    menuModelAlertsSoundEnabled = ((menuModel) != null) ? menuModel.isBoostEnabled() : false;
        }
    }
    // Mask 0x7fe602 covers 0x2, the invalidate bit and every theme field bit except 0x800 and
    // 0x1000, which belong to the mute block. A null theme yields null drawables and color 0.
    if ((dirtyFlags & 0x7fe602L) != 0) {


        if ((dirtyFlags & 0x408002L) != 0) {
                    volumeDownIconDrawable = ((model) != null) ? model.getMenuVolumeLessSelector() : null;
        }
        if ((dirtyFlags & 0x420002L) != 0) {
                    volumeUpIconDrawable = ((model) != null) ? model.getMenuVolumePlusSelector() : null;
        }
        if ((dirtyFlags & 0x400202L) != 0) {
                    int menuBackgroundColor = ((model) != null) ? model.getMenuBackgroundColor() : 0;
                    // Builds a new shape drawable for contentLayout, using 3.3f and the menu
                    // background color, whenever bit 0x200 or the whole theme changes.
                    rootLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.contentLayout, 3.3f, menuBackgroundColor);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
                    volumeDownBackground = ((model) != null) ? model.getMenuVolumeLeftSelector() : null;
        }
        if ((dirtyFlags & 0x410002L) != 0) {
                    volumeUpBackground = ((model) != null) ? model.getMenuVolumeRightSelector() : null;
        }
        if ((dirtyFlags & 0x600002L) != 0) {
                    systemVolumeProblemTextColor = ((model) != null) ? model.getTextPrimaryActiveColor() : 0;
        }
        if ((dirtyFlags & 0x400402L) != 0) {
                    volumeIconDrawable = ((model) != null) ? model.getMenuQuickSettingsDrawable() : null;
        }
        if ((dirtyFlags & 0x402002L) != 0) {
                    volumeTitleColor = ((model) != null) ? model.getMenuTextColor() : 0;
        }
        if ((dirtyFlags & 0x440002L) != 0) {
                    switchThumbDrawable = ((model) != null) ? model.getMenuAudioSwitchThumb() : null;
        }
        if ((dirtyFlags & 0x500002L) != 0) {
                    systemVolumeProblemIconDrawable = ((model) != null) ? model.getSystemVolumeProblemDrawable() : null;
        }
        if ((dirtyFlags & 0x480002L) != 0) {
                    int systemVolumeProblemBackgroundColor = ((model) != null) ? model.getProblemActiveBackgroundColor() : 0;
                    // Uses Corner.BOTTOM with the same 3.3f as the content background, applied to
                    // footerDivider with the problem background color from field 676 (0x80000).
                    systemVolumeProblemBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footerDivider, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, systemVolumeProblemBackgroundColor);
        }
    }
    // This block is reached only through the branch bits set above, so it runs only in a pass that
    // recomputed the mute state; a theme change reaches it by way of the mute mask.
    if ((dirtyFlags & 0x1800000L) != 0) {


        if ((dirtyFlags & 0x800000L) != 0) {
                    unmutedIconDrawable = ((model) != null) ? model.getMenuArrowDownSelector() : null;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                    mutedIconDrawable = ((model) != null) ? model.getMenuArrowUpSelector() : null;
        }
    }
    if ((dirtyFlags & 0x40180bL) != 0) {
        // With the theme null, both candidate icons are null, so iconLeft is cleared.
        muteIconDrawable = (menuModelMuted) ? mutedIconDrawable : unmutedIconDrawable;
    }
    // Runs only on the first pass and after invalidateAll. It attaches every listener, sets the
    // included row's progress to 30.0f, and gives footerBottomView a white background built with
    // 45.0f and Corner.ALL. Field changes never re-run this block.
    if ((dirtyFlags & 0x400000L) != 0) {

        this.topView.setOnClickListener(mCallback7);
        this.toggleSwitch.setOnClickListener(mCallback6);
        this.separator.setOnClickListener(mCallback1);
        this.includedRow.setProgress(30.0f);
        this.footerSeparator.setOnClickListener(mCallback9);
        this.footerToggle.setOnClickListener(mCallback8);
        this.footerArrow.setOnClickListener(mCallback2);
        this.footerArrow.setOnLongClickListener(mBooleanCallback3);
        View volumeBar = this.footerBottomView;
        RoundedRectDrawableUtils.Corner corner = RoundedRectDrawableUtils.Corner.ALL;
        int whiteColor = getColorFromResource(volumeBar, android.R.color.white);
        volumeBar.setBackground(RoundedRectDrawableUtils.createRoundRectDrawable(volumeBar.getResources(), 45.0f, corner, whiteColor));
        this.footerImage.setOnClickListener(mCallback4);
        this.footerImage.setOnLongClickListener(mBooleanCallback5);
    }
    if ((dirtyFlags & 0x440002L) != 0) {

        // The same thumb drawable object goes to both switches, from field 951 (0x40000).
        this.toggleSwitch.setThumbDrawable(switchThumbDrawable);
        this.footerToggle.setThumbDrawable(switchThumbDrawable);
    }
        if ((dirtyFlags & 0x400081L) != 0) {

            // toggleSwitch shows isBoostEnabled, while its click (id 6) calls toggleAlertsMute.
            CompoundButtonBinding.setCheckedIfChanged(this.toggleSwitch, menuModelAlertsSoundEnabled);
        }
        if ((dirtyFlags & 0x40180bL) != 0) {

            this.iconLeft.setImageDrawable(muteIconDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0) {

            this.iconRight.setImageDrawable(volumeIconDrawable);
        }
        if ((dirtyFlags & 0x402002L) != 0) {

            this.titleText.setTextColor(volumeTitleColor);
        }
        if ((dirtyFlags & 0x400001L) != 0) {

            // The included row gets both variables before executeBindingsOn runs it at the end, so
            // it binds with the values from this same pass.
            this.includedRow.setVolumeViewModel(menuModel);
        }
        if ((dirtyFlags & 0x400002L) != 0) {

            this.includedRow.setStyleProvider(model);
        }
        if ((dirtyFlags & 0x400011L) != 0) {

            TextViewBinding.setTextIfChanged(this.subtitleText, volumeLevelValue);
        }
        if ((dirtyFlags & 0x400202L) != 0) {

            this.contentLayout.setBackground(rootLayoutBackground);
        }
        if ((dirtyFlags & 0x480002L) != 0) {

            this.footerDivider.setBackground(systemVolumeProblemBackground);
        }
        if ((dirtyFlags & 0x500002L) != 0) {

            this.footerIcon.setImageDrawable(systemVolumeProblemIconDrawable);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            this.footerText.setTextColor(systemVolumeProblemTextColor);
        }
        if ((dirtyFlags & 0x400101L) != 0) {

            CompoundButtonBinding.setCheckedIfChanged(this.footerToggle, menuModelVoiceGuidanceEnabled);
        }
        if ((dirtyFlags & 0x400021L) != 0) {

            // footerArrow is the volume-down control: it takes the left-selector background
            // (0x4000), the "less" icon (0x8000), click id 2 and long-click id 3.
            this.footerArrow.setEnabled(menuModelVolumeDownEnabled);
        }
        if ((dirtyFlags & 0x404002L) != 0) {

            this.footerArrow.setBackground(volumeDownBackground);
        }
        if ((dirtyFlags & 0x408002L) != 0) {

            this.footerArrow.setImageDrawable(volumeDownIconDrawable);
        }
        if ((dirtyFlags & 0x400041L) != 0) {

            // footerImage is the volume-up control: it takes the right-selector background
            // (0x10000), the "plus" icon (0x20000), click id 4 and long-click id 5.
            this.footerImage.setEnabled(menuModelVolumeUpEnabled);
        }
        if ((dirtyFlags & 0x410002L) != 0) {

            this.footerImage.setBackground(volumeUpBackground);
        }
        if ((dirtyFlags & 0x420002L) != 0) {

            this.footerImage.setImageDrawable(volumeUpIconDrawable);
        }
    // Runs the included row's pending bindings after its variables were set above, so its views
    // update within this pass.
    executeBindingsOn(this.includedRow);
  }
}
