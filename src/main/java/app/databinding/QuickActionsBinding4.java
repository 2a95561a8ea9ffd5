/*
 * Binds a quick-actions volume menu layout to a VolumeMenuViewModel (viewModel), a
 * MapThemeResources style model (model) and a nested ProgressPanelBinding (includedRow). Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits, calls only the getters whose masks match, and pushes the results into
 * views. Views call back through position listeners that carry a fixed id; onItemClick and
 * onItemLongClick turn that id into a view-model action. Either model may be null, and every read
 * then falls back to false, 0 or null.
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
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import app.account.VolumeMenuViewModel;
import app.bindingadapters.CompoundButtonBinding;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.util2.StyledTextBuilder;
import alert.MapThemeResources;

public final class QuickActionsBinding4 extends CommonItemsBinding implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {

    /**
     * Twenty-five binding slots: mapBindings fills indices 0 to 16 from the layout's tagged views
     * and include, and indices 17 to 24 from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    private static final SparseIntArray sViewsWithIds;

    // bit flags of the bindings that have to be evaluated again
    private long mDirtyFlags = -1;

    private final PositionClickListener volumeUpClickListener;

    private final PositionClickListener audioAlertsClickListener;

    private final PositionClickListener arrowClickListener;

    private final PositionLongClickListener volumeUpLongClickListener;

    private final PositionClickListener voiceGuidanceSwitchClickListener;

    private final PositionClickListener audioAlertsSwitchClickListener;

    private final PositionClickListener voiceGuidanceClickListener;

    private final PositionLongClickListener volumeDownLongClickListener;

    private final PositionClickListener volumeDownClickListener;

    static {
        // The root (slot 0) includes the toggle layout into slot 16, which the private constructor
        // casts to ProgressPanelBinding and passes on as includedRow.
        sIncludes.setIncludes(0, new String[]{"menu_quick_actions_mode_toggle_mobile"}, new int[]{16}, new int[]{R.layout.menu_quick_actions_mode_toggle_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views are found by id alone and get slots 17 to 24 so that mapBindings can resolve
        // them; no value in this class is bound to them.
        sparseIntArray.put(R.id.startMarginGuideline, 17);
        sViewsWithIds.put(R.id.endMarginGuideline, 18);
        sViewsWithIds.put(R.id.audioAlertsTitle, 19);
        sViewsWithIds.put(R.id.audioAlertsBarrier, 20);
        sViewsWithIds.put(R.id.voiceGuidanceTitle, 21);
        sViewsWithIds.put(R.id.voiceGuidanceBarrier, 22);
        sViewsWithIds.put(R.id.inAppVolumeTitle, 23);
        sViewsWithIds.put(R.id.inAppVolumeBarrier, 24);
    }

    public QuickActionsBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns the filled array of 25 slots that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private QuickActionsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index is the slot mapBindings assigned to that view, so the cast types and
        // their order must stay in step with the layout and with the super constructor's
        // parameters.
        super(bindingComponent, root, (View) bindings[6], (SwitchCompat) bindings[5], null, (ImageView) bindings[2],
                (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (ProgressPanelBinding) bindings[16],
                (TextView) bindings[9], (ConstraintLayout) bindings[0], (View) bindings[13], (ImageView) bindings[14],
                (TextView) bindings[15], (View) bindings[8], (SwitchCompat) bindings[7], (ImageView) bindings[10],
                (View) bindings[12], (ImageView) bindings[11]);
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // hold no stale binding data afterwards.
        this.topView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.iconLeft.setTag(null);
        this.separator.setTag(null);
        this.iconRight.setTag(null);
        this.titleText.setTag(null);
        // Registers includedRow as a child of this binding so its state is tracked together with
        // this one.
        setContainedBinding(this.includedRow);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerDivider.setTag(null);
        this.footerIcon.setTag(null);
        this.footerText.setTag(null);
        this.footerSeparator.setTag((Object) null);
        this.footerToggle.setTag((Object) null);
        this.footerArrow.setTag((Object) null);
        this.footerBottomView.setTag((Object) null);
        this.footerImage.setTag((Object) null);
        // Tagging the root with this binding lets it be looked up again from the view.
        root.setTag(BindingTags.dataBinding, this);
        // Each listener passes its fixed id back to this class. Ids 7 and 9 arrive in
        // onItemLongClick and the rest in onItemClick, so an id changed here must also change in
        // those switch branches.
        this.volumeUpClickListener = new PositionClickListener(this, 8);
        this.audioAlertsClickListener = new PositionClickListener(this, 3);
        this.arrowClickListener = new PositionClickListener(this, 1);
        this.volumeUpLongClickListener = new PositionLongClickListener(this, 9);
        this.voiceGuidanceSwitchClickListener = new PositionClickListener(this, 4);
        this.audioAlertsSwitchClickListener = new PositionClickListener(this, 2);
        this.voiceGuidanceClickListener = new PositionClickListener(this, 5);
        this.volumeDownLongClickListener = new PositionLongClickListener(this, 7);
        this.volumeDownClickListener = new PositionClickListener(this, 6);
        // Running invalidateAll last makes the first executeBindings set every view, including the
        // listeners that are attached only on a full invalidation.
        invalidateAll();
    }

    @Override
    public final boolean onItemLongClick(int itemPosition) {
        VolumeMenuViewModel volumeMenuViewModel;
        boolean callbackResult = false;
        if (itemPosition == 7) {
            VolumeMenuViewModel volumeMenuViewModel2 = this.viewModel;
            if (volumeMenuViewModel2 != null) {
                callbackResult = true;
            }
            if (callbackResult) {
                volumeMenuViewModel2.volumeLongDown();
            }
            return callbackResult;
        } else if (itemPosition != 9 || (volumeMenuViewModel = this.viewModel) == null) {
            return false;
        } else {
            callbackResult = true;
            if (callbackResult) {
                volumeMenuViewModel.volumeLongUp();
            }
            return callbackResult;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedRow.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x400000 is part of every mask in executeBindings, so this one value forces
            // every view update. That includes the listener and footerBottomView setup, which runs
            // only under this bit. Assigning rather than OR-ing drops other bits, which this
            // superset already covers.
            this.mDirtyFlags = 4194304;
        }
        this.includedRow.invalidateAll();
        // The nested binding is invalidated as well, because executeBindingsOn at the end of
        // executeBindings pushes its values too.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeModeViewModel((VolumeMenuViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAlertModel((MapThemeResources) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeModeToggle((ProgressPanelBinding) object, fieldId);
    }

    /**
     * Only fieldId 0, a change to the whole included binding, counts here; it sets bit 4 and
     * reports true.
     */
    private boolean onChangeModeToggle(ProgressPanelBinding ProgressPanelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Every style property id sets its own bit, and fieldId 0 (the whole model changed) sets bit
     * 2, which every model mask in executeBindings contains. For example, fieldId 528 sets 512,
     * and 512 falls only inside the mask 0x400202, so just the contentLayout background is
     * rebuilt. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeAlertModel(MapThemeResources model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 528) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 544) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 535) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 533) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 573) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 951) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 567) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 569) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 568) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId == 676) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        } else if (fieldId == 572) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        } else if (fieldId != 955) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            return true;
        }
    }

    /**
     * Maps view-model property ids to bits read in executeBindings: 234 gives 8 (arrow), 70 gives
     * 16 (boost switch), 71 gives 32 (TTS switch), 389 gives 64 (volume text), 106 gives 128
     * (volume down) and 108 gives 256 (volume up). fieldId 0 sets bit 1, which every view-model
     * mask contains.
     */
    private boolean onChangeModeViewModel(VolumeMenuViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 234) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 389) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 108) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that includedRow observes its data under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (561 == variableId) {
            setModeViewModel((VolumeMenuViewModel) variable);
        } else if (956 != variableId) {
            return false;
        } else {
            setAlertModel((MapThemeResources) variable);
        }
        return true;
    }

    public final void setModeViewModel(VolumeMenuViewModel ModeViewModel) {
        // Moves the observer from the previous model to this one under slot 0, so later changes
        // arrive in onFieldChange as localFieldId 0. This slot number must match the branch there.
        updateRegistration(0, ModeViewModel);
        this.viewModel = ModeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that the variable itself was replaced.
        notifyPropertyChanged(561);
        requestRebind();
    }

    public final void setAlertModel(MapThemeResources AlertModel) {
        // Slot 1 must match the localFieldId 1 branch in onFieldChange.
        updateRegistration(1, AlertModel);
        this.model = AlertModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int listenerId) {
        boolean callbackResult = false;
        switch (listenerId) {
            case 1:
                VolumeMenuViewModel volumeMenuViewModel = this.viewModel;
                if (volumeMenuViewModel != null) {
                    callbackResult = true;
                }
                if (callbackResult) {
                    volumeMenuViewModel.toggleMuted();
                    return;
                }
                return;
            case 2:
                VolumeMenuViewModel volumeMenuViewModel2 = this.viewModel;
                if (volumeMenuViewModel2 != null) {
                    callbackResult = true;
                }
                if (callbackResult) {
                    volumeMenuViewModel2.toggleAlertsMute();
                    return;
                }
                return;
            case 3:
                VolumeMenuViewModel volumeMenuViewModel3 = this.viewModel;
                if (volumeMenuViewModel3 != null) {
                    callbackResult = true;
                }
                if (callbackResult) {
                    volumeMenuViewModel3.toggleAlertsMute();
                    return;
                }
                return;
            case 4:
                VolumeMenuViewModel volumeMenuViewModel4 = this.viewModel;
                if (volumeMenuViewModel4 != null) {
                    callbackResult = true;
                }
                if (callbackResult) {
                    volumeMenuViewModel4.toggleNavigationMute();
                    return;
                }
                return;
            case 5:
                VolumeMenuViewModel volumeMenuViewModel5 = this.viewModel;
                if (volumeMenuViewModel5 != null) {
                    callbackResult = true;
                }
                if (callbackResult) {
                    volumeMenuViewModel5.toggleNavigationMute();
                    return;
                }
                return;
            case 6:
                VolumeMenuViewModel volumeMenuViewModel6 = this.viewModel;
                if (volumeMenuViewModel6 != null) {
                    callbackResult = true;
                }
                if (callbackResult) {
                    volumeMenuViewModel6.volumeDown();
                    return;
                }
                return;
            case 8:
                VolumeMenuViewModel volumeMenuViewModel7 = this.viewModel;
                if (volumeMenuViewModel7 != null) {
                    callbackResult = true;
                }
                if (callbackResult) {
                    volumeMenuViewModel7.volumeUp();
                    return;
                }
                return;
            // Ids 7 and 9 belong to the long-click listeners and are handled in onItemLongClick
            // instead.
            default:
                return;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VolumeMenuViewModel modeViewModel = this.viewModel;
        MapThemeResources model = this.model;
        boolean expanded;
        SpannableStringBuilder volumeSpan;
        boolean coyoteBoostEnabled;
        boolean canVolumeUp;
        boolean canVolumeDown;
        boolean ttsEnabled;
        // This block runs when any view-model bit, or a model bit the arrow needs, is set. Each
        // value then checks its own narrower mask.
        if ((dirtyFlags & 0x4019fbL) != 0L) {
            canVolumeDown = (dirtyFlags & 0x400081L) != 0L && modeViewModel != null ? modeViewModel.canVolumeDown() : false;
            canVolumeUp = (dirtyFlags & 0x400101L) != 0L && modeViewModel != null ? modeViewModel.canVolumeUp() : false;
            // The arrow depends on both models, so a theme change alone (bit 2) still re-reads
            // isMuted to know which arrow to fetch.
            if ((dirtyFlags & 0x40180bL) != 0L) {
                expanded = modeViewModel != null ? modeViewModel.isMuted() : false;
                // marks which of the two arrow drawables has to be read
                if (expanded) {
                    // Local-only bits above 0x400000: 0x1000000 requests the up arrow and 0x800000
                    // the down arrow. With isMuted true, only getMenuArrowUpSelector is called
                    // below, and iconLeft shows that drawable.
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            } else {
                expanded = false;
            }
            ttsEnabled = (dirtyFlags & 0x400021L) != 0L && modeViewModel != null ? modeViewModel.isTtsEnabled() : false;
            if ((dirtyFlags & 0x400041L) != 0L) {
                // The volume text is built at size 28.3 and followed by " %" at size 12, so a
                // volume text of 60 shows as 60 with a smaller percent sign. A null viewModel
                // passes null as the text.
                StyledTextBuilder styledTextBuilder = StyledTextBuilder.create(modeViewModel != null ? modeViewModel.getVolumeText() : null, 28.3f);
                styledTextBuilder.regular(" %", 12.0f);
                volumeSpan = styledTextBuilder.build();
            } else {
                volumeSpan = null;
            }
            coyoteBoostEnabled = (dirtyFlags & 0x400011L) != 0L && modeViewModel != null ? modeViewModel.isBoostEnabled() : false;
        } else {
            canVolumeDown = false;
            coyoteBoostEnabled = false;
            canVolumeUp = false;
            ttsEnabled = false;
            expanded = false;
            volumeSpan = null;
        }
        Drawable menuVolumeRightSelector;
        Drawable menuVolumePlusSelector;
        int menuTextColor;
        Drawable menuAudioSwitchThumb;
        Drawable menuVolumeLeftSelector;
        Drawable menuVolumeLessSelector;
        Drawable menuQuickSettingsDrawable;
        int textPrimaryActiveColor;
        Drawable systemVolumeProblemDrawable;
        Drawable problemActiveBackground;
        ShapeDrawable menuAccountBackground;
        // This block runs when any style bit is set; each drawable or color is fetched only if its
        // own bit, or bit 2 for a whole new model, is present.
        if ((dirtyFlags & 0x7fe602L) != 0L) {
            menuVolumeLessSelector = (dirtyFlags & 0x410002L) != 0L && model != null ? model.getMenuVolumeLessSelector() : null;
            menuVolumePlusSelector = (dirtyFlags & 0x440002L) != 0L && model != null ? model.getMenuVolumePlusSelector() : null;
            if ((dirtyFlags & 0x400202L) != 0L) {
                int menuAccountBackgroundColor = model != null ? model.getMenuAccountBackgroundColor() : 0;
                // The background is rebuilt from the color on each change, as a rounded rectangle
                // with radius 3.3 on all corners, sized for contentLayout.
                menuAccountBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.contentLayout, 3.3f, menuAccountBackgroundColor);
            } else {
                menuAccountBackground = null;
            }
            menuVolumeLeftSelector = (dirtyFlags & 0x408002L) != 0L && model != null ? model.getMenuVolumeLeftSelector() : null;
            menuVolumeRightSelector = (dirtyFlags & 0x420002L) != 0L && model != null ? model.getMenuVolumeRightSelector() : null;
            // Bit 0x200000 comes from fieldId 955 in onChangeAlertModel.
            textPrimaryActiveColor = (dirtyFlags & 0x600002L) != 0L && model != null ? model.getTextPrimaryActiveColor() : 0;
            menuQuickSettingsDrawable = (dirtyFlags & 0x400402L) != 0L && model != null ? model.getMenuQuickSettingsDrawable() : null;
            menuTextColor = (dirtyFlags & 0x402002L) != 0L && model != null ? model.getMenuTextColor() : 0;
            menuAudioSwitchThumb = (dirtyFlags & 0x404002L) != 0L && model != null ? model.getMenuAudioSwitchThumb() : null;
            systemVolumeProblemDrawable = (dirtyFlags & 0x500002L) != 0L && model != null ? model.getSystemVolumeProblemDrawable() : null;
            if ((dirtyFlags & 0x480002L) != 0L) {
                int problemActiveBackgroundColor = model != null ? model.getProblemActiveBackgroundColor() : 0;
                // Only the bottom corners are rounded here, with the same 3.3 radius as
                // contentLayout.
                problemActiveBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footerDivider, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, problemActiveBackgroundColor);
            } else {
                problemActiveBackground = null;
            }
        } else {
            textPrimaryActiveColor = 0;
            menuTextColor = 0;
            problemActiveBackground = null;
            menuAccountBackground = null;
            systemVolumeProblemDrawable = null;
            menuAudioSwitchThumb = null;
            menuQuickSettingsDrawable = null;
            menuVolumeRightSelector = null;
            menuVolumeLessSelector = null;
            menuVolumeLeftSelector = null;
            menuVolumePlusSelector = null;
        }
        Drawable menuArrowDownSelector;
        Drawable menuArrowUpSelector;
        // At most one of the two arrow bits is set, so only the chosen arrow getter runs and the
        // other one stays null.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            menuArrowDownSelector = (dirtyFlags & 0x800000L) != 0L && model != null ? model.getMenuArrowDownSelector() : null;
            menuArrowUpSelector = (dirtyFlags & 0x1000000L) != 0L && model != null ? model.getMenuArrowUpSelector() : null;
        } else {
            menuArrowUpSelector = null;
            menuArrowDownSelector = null;
        }
        // The same mask that decided whether isMuted was read decides whether iconLeft is updated.
        long arrowFlags = dirtyFlags & 0x40180bL;
        Drawable arrowDrawable;
        if (arrowFlags != 0L) {
            arrowDrawable = expanded ? menuArrowUpSelector : menuArrowDownSelector;
        } else {
            arrowDrawable = null;
        }
        // Listeners, the fixed progress and the white footerBottomView background do not depend on
        // any model. They are set only when invalidateAll has set this bit.
        if ((dirtyFlags & 0x400000L) != 0L) {
            this.topView.setOnClickListener(this.audioAlertsClickListener);
            this.toggleSwitch.setOnClickListener(this.audioAlertsSwitchClickListener);
            this.separator.setOnClickListener(this.arrowClickListener);
            this.includedRow.setProgress(30.0f);
            this.footerSeparator.setOnClickListener(this.voiceGuidanceClickListener);
            this.footerToggle.setOnClickListener(this.voiceGuidanceSwitchClickListener);
            this.footerArrow.setOnClickListener(this.volumeDownClickListener);
            this.footerArrow.setOnLongClickListener(this.volumeDownLongClickListener);
            View view = this.footerBottomView;
            RoundedRectDrawableUtils.Corner corner = RoundedRectDrawableUtils.Corner.ALL;
            int white = ViewDataBinding.getColorFromResource(view, android.R.color.white);
            // footerBottomView gets a white shape with all corners rounded at radius 45.
            view.setBackground(RoundedRectDrawableUtils.createRoundRectDrawable(view.getResources(), 45.0f, corner, white));
            this.footerImage.setOnClickListener(this.volumeUpClickListener);
            this.footerImage.setOnLongClickListener(this.volumeUpLongClickListener);
        }
        if ((dirtyFlags & 0x404002L) != 0L) {
            // Both switches share one thumb drawable from the style model.
            this.toggleSwitch.setThumbDrawable(menuAudioSwitchThumb);
            this.footerToggle.setThumbDrawable(menuAudioSwitchThumb);
        }
        if ((dirtyFlags & 0x400011L) != 0L) {
            // toggleSwitch follows isBoostEnabled, while its click calls toggleAlertsMute.
            this.toggleSwitch.setChecked(coyoteBoostEnabled);
        }
        if (arrowFlags != 0L) {
            this.iconLeft.setImageDrawable(arrowDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0L) {
            this.iconRight.setImageDrawable(menuQuickSettingsDrawable);
        }
        if ((dirtyFlags & 0x402002L) != 0L) {
            this.titleText.setTextColor(menuTextColor);
        }
        if ((dirtyFlags & 0x400001L) != 0L) {
            // The nested row gets the same viewModel and style model as this binding.
            this.includedRow.setVolumeViewModel(modeViewModel);
        }
        if ((dirtyFlags & 0x400002L) != 0L) {
            this.includedRow.setStyleProvider(model);
        }
        if ((dirtyFlags & 0x400041L) != 0L) {
            // The volume span is written into subtitleText only when the view model or its volume
            // text changed.
            TextViewBinding.setTextIfChanged(this.subtitleText, volumeSpan);
        }
        if ((dirtyFlags & 0x400202L) != 0L) {
            this.contentLayout.setBackground(menuAccountBackground);
        }
        if ((dirtyFlags & 0x480002L) != 0L) {
            this.footerDivider.setBackground(problemActiveBackground);
        }
        if ((dirtyFlags & 0x500002L) != 0L) {
            this.footerIcon.setImageDrawable(systemVolumeProblemDrawable);
        }
        if ((dirtyFlags & 0x600002L) != 0L) {
            this.footerText.setTextColor(textPrimaryActiveColor);
        }
        if ((dirtyFlags & 0x400021L) != 0L) {
            // footerToggle reflects isTtsEnabled; with a null viewModel it is unchecked.
            CompoundButtonBinding.setCheckedIfChanged(this.footerToggle, ttsEnabled);
        }
        if ((dirtyFlags & 0x400081L) != 0L) {
            // A null viewModel leaves canVolumeDown false, so footerArrow is disabled, and
            // footerImage below is disabled in the same way.
            this.footerArrow.setEnabled(canVolumeDown);
        }
        if ((dirtyFlags & 0x408002L) != 0L) {
            this.footerArrow.setBackground(menuVolumeLeftSelector);
        }
        if ((dirtyFlags & 0x410002L) != 0L) {
            this.footerArrow.setImageDrawable(menuVolumeLessSelector);
        }
        if ((dirtyFlags & 0x400101L) != 0L) {
            this.footerImage.setEnabled(canVolumeUp);
        }
        if ((dirtyFlags & 0x420002L) != 0L) {
            this.footerImage.setBackground(menuVolumeRightSelector);
        }
        if ((dirtyFlags & 0x440002L) != 0L) {
            this.footerImage.setImageDrawable(menuVolumePlusSelector);
        }
        // Runs last, after the variables of includedRow have been set above, so the nested views
        // bind with current values in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedRow);
    }
}
