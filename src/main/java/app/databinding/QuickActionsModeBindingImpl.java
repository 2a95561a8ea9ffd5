/*
 * Binds a quick-actions volume menu layout to a VolumeMenuViewModel (viewModel) and a
 * MapThemeResources theme (model), and turns taps on its views into view-model calls. Setters and
 * observable property changes OR bits into mDirtyFlags. executeBindings later takes and clears
 * those bits and touches only the views whose masks match, reading each getter at most once per
 * pass. Nine position listeners route back to onItemClick or onItemLongClick with their own id.
 * One included layout, includedRow, receives both models, the lifecycle owner and invalidation,
 * and its own bindings run at the end of each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.account.VolumeMenuViewModel;
import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.util2.StyledTextBuilder;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;

public final class QuickActionsModeBindingImpl extends CommonItemsBinding implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {
    /**
     * Describes the one include: it sits in root view 0, is inflated from
     * menu_quick_actions_mode_toggle_mobile, and its binding lands in slot 16 of the 26-entry
     * array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by layout id rather than by binding tag land in slots 17 to 25. Only slot 25 is
     * passed on to the superclass; the others are located but not kept.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nine listeners, each carrying its own id. executeBindings attaches them on a full rebind,
     * and a tap calls back into onItemClick or onItemLongClick with that id. Click ids are 1, 2, 4
     * and 6 to 9; long-click ids are 3 and 5.
     */
    private final PositionClickListener mCallback8;
    private final PositionClickListener mCallback7;
    private final PositionLongClickListener mCallback3;
    private final PositionClickListener mCallback9;
    private final PositionClickListener mCallback4;
    private final PositionLongClickListener mCallback5;
    private final PositionClickListener mCallback1;
    private final PositionClickListener mCallback6;
    private final PositionClickListener mCallback2;
    /**
     * Pending work as a bit set, guarded by synchronized(this). Value 1 means viewModel was
     * replaced and 2 means model was replaced. Values 8 to 256 are one view-model property each,
     * 512 to 2097152 are one theme property each, and 4194304 means everything. The bits 0x800000
     * and 0x1000000 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(26);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"menu_quick_actions_mode_toggle_mobile"}, new int[]{16}, new int[]{R.layout.menu_quick_actions_mode_toggle_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.startMarginGuideline, 17);
        sViewsWithIds.put(R.id.endMarginGuideline, 18);
        sViewsWithIds.put(R.id.vertivalMiddleStartGuideline, 19);
        sViewsWithIds.put(R.id.vertivalMiddleEndGuideline, 20);
        sViewsWithIds.put(R.id.inAppVolumeTitle, 21);
        sViewsWithIds.put(R.id.audioAlertsTitle, 22);
        sViewsWithIds.put(R.id.voiceGuidanceTitle, 23);
        sViewsWithIds.put(R.id.bottomOpenedActionsBarrier, 24);
        sViewsWithIds.put(R.id.bottomMargin, 25);
    }

    public QuickActionsModeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 26 views and bindings by slot,
        // which the private constructor then hands to the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private QuickActionsModeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot order here must match the superclass constructor's parameter order. Slot 16 is
        // the included binding, and slot 25 is the view found through sViewsWithIds.
        super(dataBindingComponent, view, (View) objArr[10], (SwitchCompat) objArr[9], (View) objArr[25],
                (ImageView) objArr[2], (View) objArr[4], (ImageView) objArr[1], (TextView) objArr[3],
                (ProgressPanelBinding) objArr[16], (TextView) objArr[5], (ConstraintLayout) objArr[0],
                (View) objArr[13], (ImageView) objArr[14], (TextView) objArr[15], (View) objArr[12],
                (SwitchCompat) objArr[11], (ImageView) objArr[6], (View) objArr[8], (ImageView) objArr[7]);
        // Any nonzero value marks work as pending; invalidateAll at the end replaces it with the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings matched on, leaving each view's tag free once lookup is
        // done.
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
        // Stores this binding on the root view under the data-binding tag, which is how
        // DataBindingUtil.getBinding finds it later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids are the values onItemClick and onItemLongClick switch on; the listener type
        // decides which of the two receives the call.
        this.mCallback8 = new PositionClickListener(this, 8);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback3 = new PositionLongClickListener(this, 3);
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback5 = new PositionLongClickListener(this, 5);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first full pass so every view gets its initial values and listeners.
        invalidateAll();
    }

    /**
     * Returns true, consuming the long press, only for id 3 (volumeLongDown) or id 5
     * (volumeLongUp) while a viewModel is set. Any other id, or a null viewModel, returns false;
     * for example, id 5 before setQuickActionsModel was called gives false.
     */
    @Override
    public boolean onItemLongClick(int i) {
        VolumeMenuViewModel volumeMenuViewModel;
        boolean z = false;
        if (i != 3) {
            if (i == 5 && (volumeMenuViewModel = this.viewModel) != null) {
                volumeMenuViewModel.volumeLongUp();
                z = true;
            }
        } else if ((volumeMenuViewModel = this.viewModel) != null) {
            volumeMenuViewModel.volumeLongDown();
            return true;
        }
        return z;
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included row reports its own.
     * The flag read is locked; the child check is not.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 4194304 (bit 22). Every mask in executeBindings includes 0x400000, so that one bit
     * makes the next pass refresh all views and reattach the listeners. The included row is
     * invalidated too, before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4194304;
        }
        this.includedRow.invalidateAll();
        requestRebind();
    }

    /**
     * Receives a local field slot i and a property id i2, maps the pair to one dirty bit, and
     * returns true to ask for a rebind or false when nothing here depends on it. Slot 0 is
     * viewModel and slot 1 is model; an i2 of 0 stands for a change to the whole object.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            VolumeMenuViewModel volumeMenuViewModel = (VolumeMenuViewModel) obj;
            // Each property id sets exactly one bit. For example, 234 sets 8, which in
            // executeBindings gates the isMuted read and the arrow icon. Likewise 70 sets 128,
            // which gates isBoostEnabled and the checked state of toggleSwitch.
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            } else if (i2 == 234) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            } else if (i2 == 389) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            } else if (i2 == 106) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            } else if (i2 == 108) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            } else if (i2 == 70) {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            } else if (i2 != 71) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            }
        } else if (i != 1) {
            // Slot 2 reacts only to property id 0; any other slot returns false, so no rebind is
            // requested.
            if (i != 2) {
                return false;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            return false;
        } else {
            // Each theme property id maps to one bit from 2^9 to 2^21. For example, 955 sets
            // 2097152, so the next pass only reloads getTextPrimaryActiveColor into footerText,
            // while 535 or 533 make the pass re-pick the arrow drawable on iconLeft.
            MapThemeResources mapThemeResources = (MapThemeResources) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (i2 == 528) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            } else if (i2 == 544) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            } else if (i2 == 535) {
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            } else if (i2 == 533) {
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            } else if (i2 == 573) {
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            } else if (i2 == 567) {
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            } else if (i2 == 566) {
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            } else if (i2 == 569) {
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            } else if (i2 == 568) {
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            } else if (i2 == 951) {
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            } else if (i2 == 676) {
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return true;
            } else if (i2 == 572) {
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return true;
            } else if (i2 != 955) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2097152;
                }
                return true;
            }
        }
    }

    /**
     * Passes the owner down so the included row shares the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Generic entry for layout variables by id: 561 goes to setQuickActionsModel, 956 goes to
     * setSettingsViewModel, and any other id returns false to report that the variable is not
     * handled here.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (561 == i) {
            setQuickActionsModel((VolumeMenuViewModel) obj);
        } else if (956 != i) {
            return false;
        } else {
            setSettingsViewModel((MapThemeResources) obj);
        }
        return true;
    }

    public void setQuickActionsModel(VolumeMenuViewModel volumeMenuViewModel) {
        // Moves the slot-0 observer to this view model, so its property changes reach
        // onFieldChange with i equal to 0.
        updateRegistration(0, volumeMenuViewModel);
        this.viewModel = volumeMenuViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Value 1 is in every view-model mask, so the next pass rereads all view-model getters.
        // The notify call announces variable 561 to observers of this binding.
        notifyPropertyChanged(561);
        requestRebind();
    }

    public void setSettingsViewModel(MapThemeResources mapThemeResources) {
        // Same pattern for the theme on slot 1. Value 2 is in every theme mask and in iconFlags,
        // so all theme drawables and colors are reread.
        updateRegistration(1, mapThemeResources);
        this.model = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Dispatches by listener id and does nothing when viewModel is null or the id is unknown. The
     * mapping is: 1 toggleMuted (separator), 2 volumeDown (footerArrow), 4 volumeUp (footerImage),
     * 6 and 7 toggleAlertsMute (toggleSwitch, topView), 8 and 9 toggleNavigationMute
     * (footerToggle, footerSeparator).
     */
    @Override
    public final void onItemClick(int i) {
        boolean z = true;
        switch (i) {
            case 1:
                VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
                if (volumeMenuViewModel == null) {
                    z = false;
                }
                if (z) {
                    volumeMenuViewModel.toggleMuted();
                    return;
                }
                return;
            case 2:
                VolumeMenuViewModel volumeMenuViewModel2 = this.viewModel;
                if (volumeMenuViewModel2 == null) {
                    z = false;
                }
                if (z) {
                    volumeMenuViewModel2.volumeDown();
                    return;
                }
                return;
            case 4:
                VolumeMenuViewModel volumeMenuViewModel3 = this.viewModel;
                if (volumeMenuViewModel3 == null) {
                    z = false;
                }
                if (z) {
                    volumeMenuViewModel3.volumeUp();
                    return;
                }
                return;
            case 6:
                VolumeMenuViewModel volumeMenuViewModel4 = this.viewModel;
                if (volumeMenuViewModel4 == null) {
                    z = false;
                }
                if (z) {
                    volumeMenuViewModel4.toggleAlertsMute();
                    return;
                }
                return;
            case 7:
                VolumeMenuViewModel volumeMenuViewModel5 = this.viewModel;
                if (volumeMenuViewModel5 == null) {
                    z = false;
                }
                if (z) {
                    volumeMenuViewModel5.toggleAlertsMute();
                    return;
                }
                return;
            case 8:
                VolumeMenuViewModel volumeMenuViewModel6 = this.viewModel;
                if (volumeMenuViewModel6 == null) {
                    z = false;
                }
                if (z) {
                    volumeMenuViewModel6.toggleNavigationMute();
                    return;
                }
                return;
            case 9:
                VolumeMenuViewModel volumeMenuViewModel7 = this.viewModel;
                if (volumeMenuViewModel7 == null) {
                    z = false;
                }
                if (z) {
                    volumeMenuViewModel7.toggleNavigationMute();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // then sets fresh bits and is handled on the next pass instead of being wiped.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
        MapThemeResources mapThemeResources = this.model;
        // These are the bits that require re-choosing iconLeft's arrow: a new viewModel or model,
        // the muted property (8), either arrow theme property (2048, 4096), or a full rebind.
        long iconFlags = j & 0x40180bL;
        boolean iconRightActive;
        SpannableStringBuilder percentageText;
        boolean toggleChecked;
        boolean footerImageEnabled;
        boolean footerArrowEnabled;
        boolean footerToggleChecked;
        // This block runs for any view-model bit, the two arrow theme bits, or bit 22. Each getter
        // inside is still guarded by its own mask, and a null viewModel yields false or a null
        // volume text.
        if ((j & 0x4019fbL) != 0) {
            if ((j & 0x400021L) != 0 && volumeMenuViewModel != null) {
                footerArrowEnabled = volumeMenuViewModel.canVolumeDown();
            } else {
                footerArrowEnabled = false;
            }
            footerImageEnabled = (j & 0x400041L) != 0 && volumeMenuViewModel != null ? volumeMenuViewModel.canVolumeUp() : false;
            if (iconFlags != 0) {
                // A null viewModel counts as not muted, so the down arrow is chosen.
                iconRightActive = volumeMenuViewModel != null ? volumeMenuViewModel.isMuted() : false;
                // Marks which of the two icon drawables has to be read below.
                if (iconRightActive) {
                    j |= 0x1000000L;
                } else {
                    j |= 0x800000L;
                }
            } else {
                iconRightActive = false;
            }
            footerToggleChecked = (j & 0x400101L) != 0 && volumeMenuViewModel != null ? volumeMenuViewModel.isTtsEnabled() : false;
            if ((j & 0x400011L) != 0) {
                String percentage = volumeMenuViewModel != null ? volumeMenuViewModel.getVolumeText() : null;
                // Builds the subtitle as the volume text at size 28.3 followed by a percent sign
                // at size 12; for example, a volume text of 70 gives 70 % with a smaller sign.
                StyledTextBuilder create = StyledTextBuilder.create(percentage, 28.3f);
                create.regular(" %", 12.0f);
                percentageText = create.build();
            } else {
                percentageText = null;
            }
            toggleChecked = (j & 0x400081L) != 0 && volumeMenuViewModel != null ? volumeMenuViewModel.isBoostEnabled() : false;
        } else {
            footerArrowEnabled = false;
            toggleChecked = false;
            footerImageEnabled = false;
            footerToggleChecked = false;
            iconRightActive = false;
            percentageText = null;
        }
        Drawable footerImageBackground;
        Drawable footerImageDrawable;
        int titleTextColor;
        Drawable switchThumb;
        Drawable footerArrowBackground;
        Drawable footerArrowDrawable;
        Drawable iconLeftDrawable;
        int footerTextColor;
        Drawable footerIconDrawable;
        Drawable footerDividerBackground;
        ShapeDrawable contentBackground;
        // This block runs when the model changed or any theme bit other than the two arrow bits is
        // set. Each getter is read only if its own mask matches, and a null model leaves colors at
        // 0 and drawables null.
        if ((j & 0x7fe602L) != 0) {
            footerArrowDrawable = (j & 0x408002L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumeLessSelector() : null;
            footerImageDrawable = (j & 0x420002L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumePlusSelector() : null;
            if ((j & 0x400202L) != 0) {
                int backgroundColor = mapThemeResources != null ? mapThemeResources.getMenuBackgroundColor() : 0;
                // A uniformly rounded shape with radius 3.3, filled with the menu background
                // color, or with color 0 when there is no model.
                contentBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.contentLayout, 3.3f, backgroundColor);
            } else {
                contentBackground = null;
            }
            footerArrowBackground = (j & 0x404002L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumeLeftSelector() : null;
            footerImageBackground = (j & 0x410002L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuVolumeRightSelector() : null;
            footerTextColor = (j & 0x600002L) != 0 && mapThemeResources != null ? mapThemeResources.getTextPrimaryActiveColor() : 0;
            iconLeftDrawable = (j & 0x400402L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuQuickSettingsDrawable() : null;
            titleTextColor = (j & 0x402002L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuTextColor() : 0;
            switchThumb = (j & 0x440002L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuAudioSwitchThumb() : null;
            footerIconDrawable = (j & 0x500002L) != 0 && mapThemeResources != null ? mapThemeResources.getSystemVolumeProblemDrawable() : null;
            if ((j & 0x480002L) != 0) {
                int dividerColor = mapThemeResources != null ? mapThemeResources.getProblemActiveBackgroundColor() : 0;
                // Only the bottom corners are rounded, and the fill is the problem-active
                // background color.
                footerDividerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footerDivider, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, dividerColor);
            } else {
                footerDividerBackground = null;
            }
        } else {
            footerTextColor = 0;
            titleTextColor = 0;
            footerDividerBackground = null;
            contentBackground = null;
            footerIconDrawable = null;
            switchThumb = null;
            iconLeftDrawable = null;
            footerImageBackground = null;
            footerArrowDrawable = null;
            footerArrowBackground = null;
            footerImageDrawable = null;
        }
        Drawable iconRightInactiveDrawable;
        Drawable iconRightActiveDrawable;
        // The two bits come from the isMuted choice above, so exactly one arrow selector is
        // fetched: when muted, getMenuArrowUpSelector is read, otherwise getMenuArrowDownSelector.
        if ((j & 0x1800000L) != 0) {
            iconRightInactiveDrawable = (j & 0x800000L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuArrowDownSelector() : null;
            iconRightActiveDrawable = (j & 0x1000000L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuArrowUpSelector() : null;
        } else {
            iconRightActiveDrawable = null;
            iconRightInactiveDrawable = null;
        }
        Drawable iconRightDrawable;
        // When iconFlags is clear, this null is never applied, because the setter below is guarded
        // by the same test.
        if (iconFlags != 0) {
            iconRightDrawable = iconRightActive ? iconRightActiveDrawable : iconRightInactiveDrawable;
        } else {
            iconRightDrawable = null;
        }
        // Done only on a full rebind, since none of it depends on either model. It attaches the
        // nine listeners and sets the included row's progress to 30. It also gives
        // footerBottomView a white background rounded by 45 on all corners.
        if ((j & 0x400000L) != 0) {
            this.topView.setOnClickListener(this.mCallback7);
            this.toggleSwitch.setOnClickListener(this.mCallback6);
            this.separator.setOnClickListener(this.mCallback1);
            this.includedRow.setProgress(30.0f);
            this.footerSeparator.setOnClickListener(this.mCallback9);
            this.footerToggle.setOnClickListener(this.mCallback8);
            this.footerArrow.setOnClickListener(this.mCallback2);
            this.footerArrow.setOnLongClickListener(this.mCallback3);
            View footerBottom = this.footerBottomView;
            RoundedRectDrawableUtils.Corner corner = RoundedRectDrawableUtils.Corner.ALL;
            int white = getColorFromResource(footerBottom, android.R.color.white);
            footerBottom.setBackground(RoundedRectDrawableUtils.createRoundRectDrawable(footerBottom.getResources(), 45.0f, corner, white));
            this.footerImage.setOnClickListener(this.mCallback4);
            this.footerImage.setOnLongClickListener(this.mCallback5);
        }
        if ((j & 0x440002L) != 0) {
            // Both switches share the same thumb drawable from the theme.
            this.toggleSwitch.setThumbDrawable(switchThumb);
            this.footerToggle.setThumbDrawable(switchThumb);
        }
        if ((j & 0x400081L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, toggleChecked);
        }
        if (iconFlags != 0) {
            // iconLeft takes the arrow picked from the muted state, while iconRight takes
            // getMenuQuickSettingsDrawable.
            this.iconLeft.setImageDrawable(iconRightDrawable);
        }
        if ((j & 0x400402L) != 0) {
            this.iconRight.setImageDrawable(iconLeftDrawable);
        }
        if ((j & 0x402002L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        if ((j & 0x400001L) != 0) {
            // Forwards the same models to the included row; its own bindings apply them when
            // executeBindingsOn runs at the end.
            this.includedRow.setVolumeViewModel(volumeMenuViewModel);
        }
        if ((j & 0x400002L) != 0) {
            this.includedRow.setStyleProvider(mapThemeResources);
        }
        if ((j & 0x400011L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, percentageText);
        }
        if ((j & 0x400202L) != 0) {
            this.contentLayout.setBackground(contentBackground);
        }
        if ((j & 0x480002L) != 0) {
            this.footerDivider.setBackground(footerDividerBackground);
        }
        if ((j & 0x500002L) != 0) {
            this.footerIcon.setImageDrawable(footerIconDrawable);
        }
        if ((j & 0x600002L) != 0) {
            this.footerText.setTextColor(footerTextColor);
        }
        if ((j & 0x400101L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.footerToggle, footerToggleChecked);
        }
        // footerArrow (volume down) and footerImage (volume up) are enabled from canVolumeDown and
        // canVolumeUp, both of which are false when there is no viewModel.
        if ((j & 0x400021L) != 0) {
            this.footerArrow.setEnabled(footerArrowEnabled);
        }
        if ((j & 0x404002L) != 0) {
            this.footerArrow.setBackground(footerArrowBackground);
        }
        if ((j & 0x408002L) != 0) {
            this.footerArrow.setImageDrawable(footerArrowDrawable);
        }
        if ((j & 0x400041L) != 0) {
            this.footerImage.setEnabled(footerImageEnabled);
        }
        if ((j & 0x410002L) != 0) {
            this.footerImage.setBackground(footerImageBackground);
        }
        if ((j & 0x420002L) != 0) {
            this.footerImage.setImageDrawable(footerImageDrawable);
        }
        // Runs the included row's pending bindings last, after it has received both models above,
        // so it works with the values set in this pass.
        executeBindingsOn(this.includedRow);
    }
}
