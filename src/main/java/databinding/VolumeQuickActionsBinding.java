/*
 * Connects a quick-actions layout to two observable sources: a VolumeMenuViewModel that supplies
 * mute, volume, boost and TTS state and receives user actions, and a MapThemeResources model that
 * supplies colors and drawables. The setters and the property-change handlers only record what
 * changed, as bits in mDirtyFlags, and ask for a rebind. executeBindings later takes a snapshot of
 * those bits, reads only the values whose bits are set, and pushes them into the views and into
 * the included ProgressPanelBinding. Every click and long-click listener is a numbered
 * PositionClickListener or PositionLongClickListener that calls back into onItemClick or
 * onItemLongClick. Those methods forward to the view model only when one is set. mDirtyFlags is
 * shared between threads and is always read or written under synchronized(this).
 */
package databinding;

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

import app.account.VolumeMenuViewModel;
import app.databinding.CommonItemsBinding;
import app.databinding.ProgressPanelBinding;
import alert.MapThemeResources;
import app.bindingadapters.CompoundButtonBinding;
import app.bindingadapters.TextViewBinding;
import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.binding.BindingTags;
import app.util2.StyledTextBuilder;

public final class VolumeQuickActionsBinding extends CommonItemsBinding implements PositionClickListener.ClickCallback, PositionLongClickListener.LongClickCallback {
    /**
     * Binding slot 0, the root, holds one included layout, which goes into slot 16 of the binding
     * array; 26 is the total number of slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * These views are only looked up by id, in slots 17 to 25, and no expression sets them; slot
     * 25 is still passed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 and 2 mean the viewModel or model object changed, 4 means the included row changed, 8
     * to 256 are viewModel fields, and 512 to 2097152 are model fields. 0x400000 forces a full
     * rebind, and 0x800000 and 0x1000000 are set only inside executeBindings to choose the mute
     * icon.
     */
    private long mDirtyFlags;
    /**
     * Each listener carries the id that onItemClick or onItemLongClick switches on. Long-click ids
     * are 3 and 5, and every other id is a plain click.
     */
    private final PositionLongClickListener mCallback5;
    private final PositionClickListener mCallback8;
    private final PositionClickListener mCallback1;
    private final PositionLongClickListener mCallback3;
    private final PositionClickListener mCallback6;
    private final PositionClickListener mCallback9;
    private final PositionClickListener mCallback2;
    private final PositionClickListener mCallback4;
    private final PositionClickListener mCallback7;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(0, new String[]{"menu_quick_actions_mode_toggle_mobile"}, new int[]{16}, new int[]{R.layout.menu_quick_actions_mode_toggle_mobile});
        sViewsWithIds = new SparseIntArray();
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

    public VolumeQuickActionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a 26-slot array, indexed as described
        // for INCLUDES and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, sViewsWithIds));
    }

    private VolumeQuickActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot order that mapBindings produced; a wrong index would give
        // a ClassCastException or the wrong view.
        super(bindingComponent, root, (View) bindings[10], (SwitchCompat) bindings[9], (View) bindings[25], (ImageView) bindings[2], (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (ProgressPanelBinding) bindings[16], (TextView) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[13], (ImageView) bindings[14], (TextView) bindings[15], (View) bindings[12], (SwitchCompat) bindings[11], (ImageView) bindings[6], (View) bindings[8], (ImageView) bindings[7]);
        // The -1 set here is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        // Clears the lookup tag each bound view was given in the layout, so the tags do not linger
        // once the views are mapped.
        this.topView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.iconLeft.setTag(null);
        this.separator.setTag(null);
        this.iconRight.setTag(null);
        this.titleText.setTag(null);
        // Registers the included binding as a child of this one.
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
        // Stores this binding on the root view under the BindingTags.dataBinding key, so it can be
        // found again from the view.
        root.setTag(BindingTags.dataBinding, this);
        // Listener ids 1 to 9 are matched in onItemClick and onItemLongClick. 7 and 6 both toggle
        // alerts mute, and 8 and 9 both toggle navigation mute.
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback3 = new PositionLongClickListener(this, 3);
        this.mCallback8 = new PositionClickListener(this, 8);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback5 = new PositionLongClickListener(this, 5);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean onItemLongClick(int sourceId) {
        boolean isViewModelNull;
        // Id 3 is the long press on footerArrow and id 5 the long press on footerImage; both are
        // wired in executeBindings.
        switch (sourceId) {
            case 3:
                isViewModelNull = false;
                VolumeMenuViewModel viewModel = this.viewModel;
                VolumeMenuViewModel vmvolume = viewModel;
                // Despite its name, the flag becomes true only when a view model is present.
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (!isViewModelNull) {
                    // With no view model the long press is reported as not handled.
                    return false;
                }
                vmvolume.volumeLongDown();
                return true;
            case 5:
                isViewModelNull = false;
                viewModel = this.viewModel;
                vmvolume = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (!isViewModelNull) {
                    return false;
                }
                vmvolume.volumeLongUp();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own bits are checked under the lock, and the included binding is asked
            // only if none of them is set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedRow.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits already pending are dropped. That is harmless,
            // because 0x400000 is part of every mask in executeBindings, so the next pass
            // recomputes every value and attaches every listener again.
            this.mDirtyFlags = 4194304L;
        }
        // The included binding must be invalidated too, since its own executeBindings runs at the
        // end of this binding's pass.
        this.includedRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is registered by setViewModel and id 1 by setStateModel. Any unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VolumeMenuViewModel) object, fieldId);
            case 1:
                return onChangeModel((MapThemeResources) object, fieldId);
            case 2:
                return onChangeIncludedRow((ProgressPanelBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(VolumeMenuViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. It sets bit 1, which every viewModel mask
        // includes, so all of the view model's values are read again.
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
        } else if (fieldId == 389) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 71) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    private boolean onChangeModel(MapThemeResources Model, int fieldId) {
        // Field id 0 sets bit 2, which every model mask includes. Fields 535 and 533 (bits 2048
        // and 4096) are tested only by the mute icon mask 0x40180b.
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
        } else if (fieldId == 567) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 569) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 568) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 951) {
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

    private boolean onChangeIncludedRow(ProgressPanelBinding IncludedRow, int fieldId) {
        // Only a whole-object change of the included row marks this binding dirty, setting bit 4.
        // No mask in executeBindings tests bit 4, so the change only leads to a rebind, and that
        // rebind runs executeBindingsOn on the row.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.includedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 561 is the view model and 956 is the state model; any other id returns
        // false.
        if (561 == variableId) {
            setViewModel((VolumeMenuViewModel) variable);
        } else if (956 != variableId) {
            return false;
        } else {
            setStateModel((MapThemeResources) variable);
        }
        return true;
    }

    public void setViewModel(VolumeMenuViewModel ViewModel) {
        // Local field id 0 is tied to this object, so its property changes reach
        // onChangeViewModel. Passing a new object replaces the previous registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 alone is enough to make every viewModel-dependent value be read again on the
            // next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    public void setStateModel(MapThemeResources StateModel) {
        // Local field id 1 is tied to this object, and its changes reach onChangeModel.
        updateRegistration(1, StateModel);
        this.model = StateModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public void onItemClick(int viewID) {
        boolean isViewModelNull;
        switch (viewID) {
            case 1:
                isViewModelNull = false;
                VolumeMenuViewModel viewModel = this.viewModel;
                VolumeMenuViewModel vmtoggleMuted = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                // The flag is true only when the view model is non-null, so every case below does
                // nothing without a view model.
                if (isViewModelNull) {
                    vmtoggleMuted.toggleMuted();
                    return;
                }
                // Id 1 comes from the separator view, 2 from footerArrow and 4 from footerImage;
                // the remaining ids are wired in executeBindings.
                return;
            case 2:
                isViewModelNull = false;
                viewModel = this.viewModel;
                vmtoggleMuted = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (isViewModelNull) {
                    vmtoggleMuted.volumeDown();
                    return;
                }
                return;
            case 4:
                isViewModelNull = false;
                viewModel = this.viewModel;
                vmtoggleMuted = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (isViewModelNull) {
                    vmtoggleMuted.volumeUp();
                    return;
                }
                return;
            case 6:
                isViewModelNull = false;
                viewModel = this.viewModel;
                vmtoggleMuted = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (isViewModelNull) {
                    vmtoggleMuted.toggleAlertsMute();
                    return;
                }
                return;
            case 7:
                isViewModelNull = false;
                viewModel = this.viewModel;
                vmtoggleMuted = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (isViewModelNull) {
                    vmtoggleMuted.toggleAlertsMute();
                    return;
                }
                return;
            case 8:
                isViewModelNull = false;
                viewModel = this.viewModel;
                vmtoggleMuted = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (isViewModelNull) {
                    vmtoggleMuted.toggleNavigationMute();
                    return;
                }
                return;
            case 9:
                isViewModelNull = false;
                viewModel = this.viewModel;
                vmtoggleMuted = viewModel;
                if (viewModel != null) {
                    isViewModelNull = true;
                }
                if (isViewModelNull) {
                    vmtoggleMuted.toggleNavigationMute();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them inside one lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VolumeMenuViewModel viewModel = this.viewModel;
        MapThemeResources model = this.model;
        boolean isMuted;
        SpannableStringBuilder volumeText;
        boolean boostEnabled;
        boolean canVolumeUp;
        boolean canVolumeDown;
        boolean ttsEnabled;
        // 0x4019fb is the union of all viewModel masks. Each value is read only when its own mask
        // matches. For example, a field 106 change sets 0x20: canVolumeDown is read, and
        // canVolumeUp stays false. The footerImage setter is skipped too, because 0x20 does not
        // match 0x400041, so that false never reaches a view.
        if ((0x4019fbL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x400021L) != 0 && viewModel != null) {
                canVolumeDown = viewModel.canVolumeDown();
            } else {
                canVolumeDown = false;
            }
            canVolumeUp = (dirtyFlags & 0x400041L) != 0 && viewModel != null ? viewModel.canVolumeUp() : false;
            // 0x40180b covers the viewModel object, the model object, viewModel field 234 and
            // model fields 535 and 533. A change to any of them recomputes the mute icon.
            long muteDirtyFlags = dirtyFlags & 0x40180bL;
            if (muteDirtyFlags != 0) {
                if (viewModel != null) {
                    isMuted = viewModel.isMuted();
                } else {
                    // With no view model, the icon falls back to the unmuted drawable.
                    isMuted = false;
                }
                if (muteDirtyFlags != 0) {
                    // selects which of the two mute icons has to be read from the model
                    if (isMuted) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                isMuted = false;
            }
            ttsEnabled = (dirtyFlags & 0x400101L) != 0 && viewModel != null ? viewModel.isTtsEnabled() : false;
            if ((dirtyFlags & 0x400011L) != 0) {
                // The volume text is drawn at size 28.3 and followed by " %" at size 12.0.
                StyledTextBuilder styledTextBuilder = StyledTextBuilder.create(viewModel != null ? viewModel.getVolumeText() : null, 28.3f);
                styledTextBuilder.regular(" %", 12.0f);
                volumeText = styledTextBuilder.build();
            } else {
                volumeText = null;
            }
            // Bit 128 (field 70) drives boostEnabled, bit 256 (field 71) drives ttsEnabled, and
            // bit 16 (field 389) drives the volume text.
            boostEnabled = (dirtyFlags & 0x400081L) != 0 && viewModel != null ? viewModel.isBoostEnabled() : false;
        } else {
            canVolumeDown = false;
            boostEnabled = false;
            canVolumeUp = false;
            ttsEnabled = false;
            isMuted = false;
            volumeText = null;
        }
        Drawable volumePlusSelector;
        Drawable volumePlusDrawable;
        int menuTextColor;
        Drawable audioSwitchThumb;
        Drawable volumeLessSelector;
        Drawable volumeLessDrawable;
        Drawable quickSettingsDrawable;
        int textPrimaryActiveColor;
        Drawable systemVolumeProblemDrawable;
        Drawable footerDividerBackground;
        ShapeDrawable contentBackground;
        // 0x7fe602 is the union of the model masks. Each model field has its own bit, such as
        // 0x8000 for the less drawable and 0x20000 for the plus drawable, and only the getters
        // whose bit is set are called.
        if ((dirtyFlags & 0x7fe602L) != 0) {
            volumeLessDrawable = (dirtyFlags & 0x408002L) != 0 && model != null ? model.getMenuVolumeLessSelector() : null;
            volumePlusDrawable = (dirtyFlags & 0x420002L) != 0 && model != null ? model.getMenuVolumePlusSelector() : null;
            if ((dirtyFlags & 0x400202L) != 0) {
                // With no model the color is 0, and the content background is still built, using
                // that value.
                int backgroundColor = model != null ? model.getMenuBackgroundColor() : 0;
                contentBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.contentLayout, 3.3f, backgroundColor);
            } else {
                contentBackground = null;
            }
            volumeLessSelector = (dirtyFlags & 0x404002L) != 0 && model != null ? model.getMenuVolumeLeftSelector() : null;
            volumePlusSelector = (dirtyFlags & 0x410002L) != 0 && model != null ? model.getMenuVolumeRightSelector() : null;
            textPrimaryActiveColor = (dirtyFlags & 0x600002L) != 0 && model != null ? model.getTextPrimaryActiveColor() : 0;
            quickSettingsDrawable = (dirtyFlags & 0x400402L) != 0 && model != null ? model.getMenuQuickSettingsDrawable() : null;
            menuTextColor = (dirtyFlags & 0x402002L) != 0 && model != null ? model.getMenuTextColor() : 0;
            audioSwitchThumb = (dirtyFlags & 0x440002L) != 0 && model != null ? model.getMenuAudioSwitchThumb() : null;
            systemVolumeProblemDrawable = (dirtyFlags & 0x500002L) != 0 && model != null ? model.getSystemVolumeProblemDrawable() : null;
            if ((dirtyFlags & 0x480002L) != 0) {
                // The footer divider background is rebuilt from the problem-active background
                // color, with the BOTTOM corner option.
                int separatorColor = model != null ? model.getProblemActiveBackgroundColor() : 0;
                footerDividerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.footerDivider, 3.3f, RoundedRectDrawableUtils.Corner.BOTTOM, separatorColor);
            } else {
                footerDividerBackground = null;
            }
        } else {
            textPrimaryActiveColor = 0;
            menuTextColor = 0;
            footerDividerBackground = null;
            contentBackground = null;
            systemVolumeProblemDrawable = null;
            audioSwitchThumb = null;
            quickSettingsDrawable = null;
            volumePlusSelector = null;
            volumeLessDrawable = null;
            volumeLessSelector = null;
            volumePlusDrawable = null;
        }
        Drawable unmutedDrawable;
        Drawable muteIconDrawable;
        // Only the drawable chosen above is fetched. For example, when isMuted is true only
        // getMenuArrowUpSelector is called.
        if ((dirtyFlags & 0x1800000L) != 0) {
            unmutedDrawable = (dirtyFlags & 0x800000L) != 0 && model != null ? model.getMenuArrowDownSelector() : null;
            muteIconDrawable = (dirtyFlags & 0x1000000L) != 0 && model != null ? model.getMenuArrowUpSelector() : null;
        } else {
            muteIconDrawable = null;
            unmutedDrawable = null;
        }
        // This is the same value as before, because the two icon-choice bits added above lie
        // outside mask 0x40180b.
        long muteDirtyFlags = dirtyFlags & 0x40180bL;
        if (muteDirtyFlags != 0) {
            // When muted, muteIconDrawable already holds the up-selector; otherwise the
            // down-selector fetched above is used.
            if (!isMuted) {
                muteIconDrawable = unmutedDrawable;
            }
        } else {
            // When no mute-related bit changed, the value is unused, because the icon setter
            // further down is skipped.
            muteIconDrawable = null;
        }
        // listeners and fixed backgrounds, only set on a full rebind
        if ((dirtyFlags & 0x400000L) != 0) {
            this.topView.setOnClickListener(this.mCallback7);
            this.toggleSwitch.setOnClickListener(this.mCallback6);
            this.separator.setOnClickListener(this.mCallback1);
            // A fixed progress of 30.0f is pushed into the included row only on a full rebind.
            this.includedRow.setProgress(30.0f);
            this.footerSeparator.setOnClickListener(this.mCallback9);
            this.footerToggle.setOnClickListener(this.mCallback8);
            this.footerArrow.setOnClickListener(this.mCallback2);
            this.footerArrow.setOnLongClickListener(this.mCallback3);
            View bottomView = this.footerBottomView;
            RoundedRectDrawableUtils.Corner corner = RoundedRectDrawableUtils.Corner.ALL;
            // The footer bottom view gets a white background built with 45.0f and Corner.ALL.
            int white = ViewDataBinding.getColorFromResource(bottomView, android.R.color.white);
            bottomView.setBackground(RoundedRectDrawableUtils.createRoundRectDrawable(bottomView.getResources(), 45.0f, corner, white));
            this.footerImage.setOnClickListener(this.mCallback4);
            this.footerImage.setOnLongClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            // Both switches share the same thumb drawable from the model.
            this.toggleSwitch.setThumbDrawable(audioSwitchThumb);
            this.footerToggle.setThumbDrawable(audioSwitchThumb);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            // toggleSwitch shows boostEnabled, while footerToggle below shows ttsEnabled.
            CompoundButtonBinding.setCheckedIfChanged(this.toggleSwitch, boostEnabled);
        }
        if (muteDirtyFlags != 0) {
            this.iconLeft.setImageDrawable(muteIconDrawable);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.iconRight.setImageDrawable(quickSettingsDrawable);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.titleText.setTextColor(menuTextColor);
        }
        if ((0x400001L & dirtyFlags) != 0) {
            // The included row receives the same view model and model objects, and only when the
            // object itself changed or on a full rebind.
            this.includedRow.setVolumeViewModel(viewModel);
        }
        if ((0x400002L & dirtyFlags) != 0) {
            this.includedRow.setStyleProvider(model);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            // Reached when field 389 changed, the view model object changed, or a full rebind is
            // running.
            TextViewBinding.setTextIfChanged(this.subtitleText, volumeText);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.contentLayout.setBackground(contentBackground);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            // Bit 0x80000 (field 676) and the model object bit are what trigger this.
            this.footerDivider.setBackground(footerDividerBackground);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.footerIcon.setImageDrawable(systemVolumeProblemDrawable);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.footerText.setTextColor(textPrimaryActiveColor);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            CompoundButtonBinding.setCheckedIfChanged(this.footerToggle, ttsEnabled);
        }
        if ((0x400021L & dirtyFlags) != 0) {
            // footerArrow is the volume-down button: its enabled state, background and image come
            // from canVolumeDown, the left selector and the less drawable.
            this.footerArrow.setEnabled(canVolumeDown);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            this.footerArrow.setBackground(volumeLessSelector);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.footerArrow.setImageDrawable(volumeLessDrawable);
        }
        if ((0x400041L & dirtyFlags) != 0) {
            // footerImage is the volume-up counterpart, driven by canVolumeUp, the right selector
            // and the plus drawable.
            this.footerImage.setEnabled(canVolumeUp);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.footerImage.setBackground(volumePlusSelector);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.footerImage.setImageDrawable(volumePlusDrawable);
        }
        // Runs the included binding's pending updates in this same pass, after it has received its
        // new variables above.
        executeBindingsOn(this.includedRow);
    }
}
