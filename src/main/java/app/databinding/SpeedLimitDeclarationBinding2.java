/*
 * Binds a speed limit declaration panel to two models. A typology model's LiveData drive panel
 * visibility and which of two items, permanent or temporary, is selected. A theme model's
 * observable properties supply colors and drawables. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits,
 * derives branch bits from current values, reads only what changed, and updates the two items, the
 * auto-accept button bar and the included action button binding. Numbered listeners route clicks
 * back through onItemClick and onExecute to the typology model.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.measure.Duration2;
import app.binding.BindingTags;
import app.ui.util.ViewSlideAnimator;
import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.view.SpeedLimitDeclarationTypologyItem;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.AutoAcceptRoundedButtonBar;
import ui.drawable.DrawableResources;

public final class SpeedLimitDeclarationBinding2 extends SpeedLimitDeclarationBinding implements PositionClickListener.ClickCallback, PositionExecutable.ExecuteCallback {
    /**
     * Declares that slot 4 of the mapped views is an included layout, so mapBindings returns its
     * binding rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that have no binding expression to fixed slots; here only the center
     * separator, placed in slot 5 and not kept as a field.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Numbered callbacks pass their id back to this instance: 1 and 2 go to onItemClick, while 3,
     * 4 and 5 go to onExecute. One object therefore handles every click.
     */
    private final PositionExecutable leftCallback;
    // Each bit marks a binding expression that has to be re-evaluated.
    private long mDirtyFlags;
    private final PositionClickListener permanentClickListener;
    private final PositionExecutable rightAutoCallback;
    private final PositionExecutable rightCallback;
    private final ConstraintLayout rootLayout;
    private final PositionClickListener temporaryClickListener;

    static {
        // Six slots: 0 is the root layout, 1 and 2 the typology items, 3 the button bar, 4 the
        // included top bar binding and 5 the separator.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root (index 0), and its binding lands in slot 4.
        INCLUDES.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{4}, new int[]{R.layout.simple_string_top_bar_mobile});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.center_separator, 5);
    }

    public SpeedLimitDeclarationBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns views and the included binding by
        // slot; the private constructor then casts and distributes them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDES, SPARSE_VIEW_IDS));
    }

    private SpeedLimitDeclarationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order matters: slot 2 becomes speedLimitItem and slot 1 becomes secondaryItem,
        // matching the mapping built in the static block.
        super(dataBindingComponent, view, (SpeedLimitDeclarationTypologyItem) objArr[2], (AutoAcceptRoundedButtonBar) objArr[3], (SpeedLimitDeclarationTypologyItem) objArr[1], (OnboardingImagesBinding) objArr[4]);
        // All bits are set here until invalidateAll below replaces them with the single
        // full-refresh bit.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // The inflated views carry tags used only to locate them during mapBindings; those tags
        // are cleared once the views are found.
        this.rootLayout.setTag((Object) null);
        this.speedLimitItem.setTag((Object) null);
        this.autoAcceptBar.setTag((Object) null);
        this.secondaryItem.setTag((Object) null);
        // Makes the included binding a child of this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.actionButton);
        // Tagging the root view with this binding lets it be retrieved from that view later.
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.permanentClickListener = new PositionClickListener(this, 2);
        this.leftCallback = new PositionExecutable(this, 3);
        this.rightCallback = new PositionExecutable(this, 4);
        this.temporaryClickListener = new PositionClickListener(this, 1);
        this.rightAutoCallback = new PositionExecutable(this, 5);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are read under the same lock that writers use. The included action button
        // is checked afterwards, because its pending work also needs a pass.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionButton.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10000 is the full-refresh bit, and every mask in executeBindings that tests stored
            // flags includes it. The next pass therefore recomputes every value and runs the setup
            // block. Assigning it, rather than ORing it, drops other bits that this refresh
            // already covers.
            this.mDirtyFlags = 65536;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        this.actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // The case is the local field id given to updateRegistration or
        // updateLiveDataRegistration. 0 is the report-type visibility LiveData, 1 the
        // temporary-selection LiveData, 2 the theme model, and 3 the visibility LiveData read for
        // the reset timer. Returning true tells the base class a rebind is needed.
        switch (i) {
            case 0:
                LiveData<Boolean> liveData = (LiveData) obj;
                // LiveData reports only whole-value changes, with property id 0; any other id is
                // ignored.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData<Boolean> liveData2 = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                MapThemeResources mapThemeResources = (MapThemeResources) obj;
                // Property id 0 means the whole theme model changed and sets bit 4, which every
                // theme-dependent mask includes. Each other recognised id sets its own bit, so
                // only the getter that depends on it is read again. For example, id 166 sets 2048,
                // which feeds only the progress bar color through mask 0x10804.
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else if (i2 == 937) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                } else if (i2 == 939) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                } else if (i2 == 938) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                } else if (i2 == 931) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                } else if (i2 == 932) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                } else if (i2 == 166) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                } else if (i2 == 933) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                } else if (i2 == 935) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192;
                    }
                } else if (i2 == 934) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384;
                    }
                } else if (i2 != 936) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 32768;
                    }
                }
                return true;
            case 3:
                LiveData<Boolean> liveData3 = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                OnboardingImagesBinding onboardingImagesBinding = (OnboardingImagesBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is handed the same owner, so any LiveData it observes follows the
        // same lifecycle.
        this.actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // These are the same ids announced through notifyPropertyChanged in the two setters. Any
        // other id returns false, so the caller knows the variable does not belong to this layout.
        if (940 == i) {
            setTypologyViewModel((SpeedLimitDeclarationViewModel2) obj);
        } else if (956 != i) {
            return false;
        } else {
            setDeclarationViewModel((MapThemeResources) obj);
        }
        return true;
    }

    @Override
    public final void setTypologyViewModel(SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel2) {
        // The typology model itself is not observed; only its LiveData are, and they are
        // registered during executeBindings. Bit 32 makes the next pass fetch and register them
        // from the new model.
        this.typologyViewModel = speedLimitDeclarationViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(940);
        requestRebind();
    }

    @Override
    public final void setDeclarationViewModel(MapThemeResources mapThemeResources) {
        // Observing the new model in slot 2 routes its property changes to onFieldChange case 2.
        // This happens before the field is assigned and the rebind is requested.
        updateRegistration(2, mapThemeResources);
        this.viewModel = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // Id 1 comes from the temporary item's listener and id 2 from the permanent item's. With
        // no typology model set, a click does nothing.
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel2 = this.typologyViewModel;
                if (speedLimitDeclarationViewModel2 != null) {
                    z = true;
                }
                if (z) {
                    speedLimitDeclarationViewModel2.selectPermanent();
                }
            }
        } else {
            SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel22 = this.typologyViewModel;
            if (speedLimitDeclarationViewModel22 != null) {
                z = true;
            }
            if (z) {
                speedLimitDeclarationViewModel22.selectTemporary();
            }
        }
    }

    /**
     * Id 3 (left callback) cancels the report type. Id 4 (right callback) and id 5 (right auto
     * callback) both send the report. With no typology model set, nothing happens.
     */
    @Override
    public final void onExecute(int i) {
        boolean z = false;
        if (i != 3) {
            if (i != 4) {
                if (i == 5) {
                    SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel2 = this.typologyViewModel;
                    if (speedLimitDeclarationViewModel2 != null) {
                        z = true;
                    }
                    if (z) {
                        speedLimitDeclarationViewModel2.sendReport();
                    }
                }
            } else {
                SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel22 = this.typologyViewModel;
                if (speedLimitDeclarationViewModel22 != null) {
                    z = true;
                }
                if (z) {
                    speedLimitDeclarationViewModel22.sendReport();
                }
            }
        } else {
            SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel23 = this.typologyViewModel;
            if (speedLimitDeclarationViewModel23 != null) {
                z = true;
            }
            if (z) {
                speedLimitDeclarationViewModel23.cancelReportType();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Changes that arrive while this pass runs set fresh
        // bits and get their own pass, and the branch bits ORed into the local copy below are
        // never stored back.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel2 = this.typologyViewModel;
        MapThemeResources mapThemeResources = this.viewModel;
        LiveData<Boolean> visibleData;
        Boolean visibleValue;
        boolean visible;
        int visibility;
        boolean hasSelection;
        boolean temporarySelected;
        boolean permanentSelected;
        boolean permanentItemSelected;
        // 0x1f1af covers every input of the typology-driven values: the full refresh, both models,
        // the LiveData bits 1, 2 and 8, and the theme bits that feed button colors and item
        // backgrounds.
        if ((dirtyFlags & 0x1f1afL) != 0L) {
            // Visibility depends only on the full refresh, the typology model and its visibility
            // LiveData (bit 1).
            if ((dirtyFlags & 0x10021L) != 0L) {
                if (speedLimitDeclarationViewModel2 != null) {
                    visibleData = speedLimitDeclarationViewModel2.getReportTypeVisibleState();
                } else {
                    visibleData = null;
                }
                // Registering this LiveData in slot 0 makes its later value changes set bit 1
                // through onFieldChange.
                updateLiveDataRegistration(0, visibleData);
                if (visibleData != null) {
                    visibleValue = visibleData.getValue();
                } else {
                    visibleValue = null;
                }
                // safeUnbox maps a null value to false, so a model without a value yet hides the
                // panel.
                visible = ViewDataBinding.safeUnbox(visibleValue);
                if ((dirtyFlags & 0x10021L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                visibility = visible ? 0 : 8;
            } else {
                visibility = 0;
                visible = false;
                visibleData = null;
                visibleValue = null;
            }
            LiveData<Boolean> selectionData;
            if (speedLimitDeclarationViewModel2 != null) {
                selectionData = speedLimitDeclarationViewModel2.getTemporaryState();
            } else {
                selectionData = null;
            }
            // This LiveData is registered in slot 1 on every pass through this branch, so
            // selection changes set bit 2.
            updateLiveDataRegistration(1, selectionData);
            Boolean selectionValue;
            if (selectionData != null) {
                selectionValue = selectionData.getValue();
            } else {
                selectionValue = null;
            }
            if ((dirtyFlags & 0x1f027L) != 0L) {
                // hasSelection is true once the temporary state holds any value, true or false. It
                // enables the right button whichever item is chosen.
                hasSelection = selectionValue != null;
                // Branch bits record which theme value is needed, so the later blocks fetch only
                // that one. For example, hasSelection true adds 0x1000000, and only the enabled
                // right button background is read.
                if ((dirtyFlags & 0x13026L) != 0L) {
                    if (hasSelection) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // 0x4000000 marks that the visibility value is needed for auto-accept, even when
                // the visibility mask above did not fire.
                if ((dirtyFlags & 0x10023L) != 0L) {
                    if (hasSelection) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The same pattern applies to the right text color: 0x40000000 selects the active
                // color and 0x20000000 the disabled one.
                if ((dirtyFlags & 0x1c026L) != 0L) {
                    if (hasSelection) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                hasSelection = false;
            }
            if ((dirtyFlags & 0x101aeL) != 0L) {
                // A null temporary state unboxes to false, so temporarySelected is false both
                // before any choice and after the permanent item is chosen.
                temporarySelected = ViewDataBinding.safeUnbox(selectionValue);
                if ((dirtyFlags & 0x1002aL) != 0L) {
                    if (temporarySelected) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x101a6L) != 0L) {
                    // Temporary item background: 0x400000 asks for the selected drawable and
                    // 0x200000 for the unselected one.
                    dirtyFlags |= temporarySelected ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x101a6L) != 0L) {
                    // The permanent item is the inverse of the temporary one. With
                    // temporarySelected false, permanentSelected is true and adds 0x10000000, so
                    // the selected drawable is loaded for the permanent item and the unselected
                    // one (0x200000) for the temporary item.
                    permanentSelected = !temporarySelected;
                    dirtyFlags |= permanentSelected ? 0x10000000L : 0x8000000L;
                    if ((dirtyFlags & 0x10022L) != 0L) {
                        permanentItemSelected = ViewDataBinding.safeUnbox(permanentSelected);
                    } else {
                        permanentItemSelected = false;
                    }
                } else {
                    permanentSelected = false;
                    permanentItemSelected = false;
                }
            } else {
                temporarySelected = false;
                permanentSelected = false;
                permanentItemSelected = false;
            }
        } else {
            visibility = 0;
            temporarySelected = false;
            hasSelection = false;
            visible = false;
            visibleData = null;
            visibleValue = null;
            permanentSelected = false;
            permanentItemSelected = false;
        }
        int leftTextColor;
        int progressBarColor;
        int backgroundColor;
        Drawable leftButtonBackground;
        // Each theme getter runs only when its own property bit, the whole-model bit 4 or the full
        // refresh is set, and only with a non-null model. Otherwise 0 or null is bound.
        if ((dirtyFlags & 0x10e44L) != 0L) {
            if ((dirtyFlags & 0x10404L) != 0L && mapThemeResources != null) {
                leftTextColor = mapThemeResources.getSpeedLimitCancelTextColor();
            } else {
                leftTextColor = 0;
            }
            if ((dirtyFlags & 0x10804L) != 0L && mapThemeResources != null) {
                progressBarColor = mapThemeResources.getDeclarationValidateProgressColor();
            } else {
                progressBarColor = 0;
            }
            if ((dirtyFlags & 0x10044L) != 0L && mapThemeResources != null) {
                backgroundColor = mapThemeResources.getSpeedLimitPanelBackgroundColor();
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x10204L) != 0L && mapThemeResources != null) {
                leftButtonBackground = mapThemeResources.getSpeedLimitCancelButtonBackground();
            } else {
                leftButtonBackground = null;
            }
        } else {
            leftTextColor = 0;
            progressBarColor = 0;
            backgroundColor = 0;
            leftButtonBackground = null;
        }
        // Visibility may not have been computed above, for instance when only bit 2 changed, since
        // 0x10021 lacks that bit. If auto-accept still needs it, the LiveData is fetched,
        // registered and unboxed here.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (speedLimitDeclarationViewModel2 != null) {
                visibleData = speedLimitDeclarationViewModel2.getReportTypeVisibleState();
            }
            updateLiveDataRegistration(0, visibleData);
            if (visibleData != null) {
                visibleValue = visibleData.getValue();
            }
            visible = ViewDataBinding.safeUnbox(visibleValue);
            if ((dirtyFlags & 0x10021L) != 0L) {
                if (visible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        int rightTextColorDisabled;
        Drawable selectedBackground;
        int rightTextColorEnabled;
        Drawable rightButtonBackgroundEnabled;
        Drawable unselectedBackground;
        Drawable rightButtonBackgroundDisabled;
        // 0x79e00000 collects every branch bit set above; each drawable or color is fetched only
        // if its branch was chosen.
        if ((dirtyFlags & 0x79e00000L) != 0L) {
            if ((dirtyFlags & 0x20000000L) != 0L && mapThemeResources != null) {
                rightTextColorDisabled = mapThemeResources.getSpeedLimitConfirmDisabledTextColor();
            } else {
                rightTextColorDisabled = 0;
            }
            // The selected drawable is needed if either item is selected: 0x10000000 for the
            // permanent item, 0x400000 for the temporary one.
            if ((dirtyFlags & 0x10400000L) != 0L && mapThemeResources != null) {
                selectedBackground = mapThemeResources.getDrawable(R.drawable.rounded_shape_modification_type_selected);
            } else {
                selectedBackground = null;
            }
            if ((dirtyFlags & 0x40000000L) != 0L && mapThemeResources != null) {
                rightTextColorEnabled = mapThemeResources.getSpeedLimitConfirmActiveTextColor();
            } else {
                rightTextColorEnabled = 0;
            }
            if ((dirtyFlags & 0x1000000L) != 0L && mapThemeResources != null) {
                rightButtonBackgroundEnabled = mapThemeResources.getSpeedLimitConfirmActiveButtonBackground();
            } else {
                rightButtonBackgroundEnabled = null;
            }
            // The unselected drawable is needed when the permanent item (0x8000000) or the
            // temporary item (0x200000) is not selected.
            if ((dirtyFlags & 0x8200000L) != 0L && mapThemeResources != null) {
                unselectedBackground = mapThemeResources.getDrawable(R.drawable.rounded_shape_modification_type);
            } else {
                unselectedBackground = null;
            }
            if ((dirtyFlags & 0x800000L) != 0L && mapThemeResources != null) {
                rightButtonBackgroundDisabled = mapThemeResources.getSpeedLimitConfirmDisabledButtonBackground();
            } else {
                rightButtonBackgroundDisabled = null;
            }
        } else {
            unselectedBackground = null;
            rightTextColorDisabled = 0;
            selectedBackground = null;
            rightTextColorEnabled = 0;
            rightButtonBackgroundEnabled = null;
            rightButtonBackgroundDisabled = null;
        }
        boolean resetTimer;
        // 0x80000 is set only when the reset-timer mask fired and temporarySelected was false. In
        // that case the visibility LiveData is registered in slot 3 and its value becomes the
        // reset flag.
        if ((dirtyFlags & 0x80000L) != 0L) {
            LiveData<Boolean> resetData;
            if (speedLimitDeclarationViewModel2 != null) {
                resetData = speedLimitDeclarationViewModel2.getReportTypeVisibleState();
            } else {
                resetData = null;
            }
            updateLiveDataRegistration(3, resetData);
            resetTimer = ViewDataBinding.safeUnbox(resetData != null ? resetData.getValue() : null);
        } else {
            resetTimer = false;
        }
        // With the temporary item selected, the reset flag is true. Otherwise it equals the
        // visibility value read above: temporary false with visibility true gives true, and both
        // false gives false.
        long resetTimerFlags = dirtyFlags & 0x1002aL;
        if (resetTimerFlags != 0L) {
            if (temporarySelected) {
                resetTimer = true;
            }
        } else {
            resetTimer = false;
        }
        long backgroundFlags = dirtyFlags & 0x101a6L;
        Drawable temporaryBackground;
        Drawable permanentBackground;
        if (backgroundFlags != 0L) {
            // Both items draw from the same pair of drawables, and permanentSelected is the
            // inverse of temporarySelected, so exactly one item gets the selected drawable.
            temporaryBackground = temporarySelected ? selectedBackground : unselectedBackground;
            permanentBackground = permanentSelected ? selectedBackground : unselectedBackground;
        } else {
            permanentBackground = null;
            temporaryBackground = null;
        }
        long rightBackgroundFlags = dirtyFlags & 0x13026L;
        Drawable rightButtonBackground = rightBackgroundFlags != 0L ? (hasSelection ? rightButtonBackgroundEnabled : rightButtonBackgroundDisabled) : null;
        long autoAcceptFlags = dirtyFlags & 0x10023L;
        boolean rightAutoAcceptEnabled;
        if (autoAcceptFlags != 0L) {
            // Auto-accept is enabled only when a choice exists and the panel is visible; a
            // selection with the panel hidden gives false.
            rightAutoAcceptEnabled = hasSelection ? visible : false;
        } else {
            rightAutoAcceptEnabled = false;
        }
        long rightTextColorFlags = dirtyFlags & 0x1c026L;
        int rightTextColor = rightTextColorFlags != 0L ? (hasSelection ? rightTextColorEnabled : rightTextColorDisabled) : 0;
        if ((dirtyFlags & 0x10044L) != 0L) {
            // A new ColorDrawable is built on every pass that touches the background bits.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x10021L) != 0L) {
            // The panel slides horizontally to VISIBLE or GONE over 300 ms whenever visibility may
            // have changed, including on the first full pass.
            ViewSlideAnimator.slideHorizontal(this.rootLayout, visibility, Duration2.ofMillis(300L));
        }
        // This block depends only on the full-refresh bit, which invalidateAll sets. It installs
        // the listeners, icons, titles, white title colors, button texts and the action button
        // label.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.speedLimitItem.setOnClickListener(this.permanentClickListener);
            SpeedLimitDeclarationTypologyItem speedLimitDeclarationTypologyItem = this.speedLimitItem;
            speedLimitDeclarationTypologyItem.setItemIcon(DrawableResources.loadDrawable(speedLimitDeclarationTypologyItem.getContext(), R.drawable.ic_permanent));
            SpeedLimitDeclarationTypologyItem speedLimitDeclarationTypologyItem2 = this.speedLimitItem;
            speedLimitDeclarationTypologyItem2.setItemTitle(speedLimitDeclarationTypologyItem2.getResources().getString(R.string.speed_limit_modification_permanently_title));
            SpeedLimitDeclarationTypologyItem speedLimitDeclarationTypologyItem3 = this.speedLimitItem;
            speedLimitDeclarationTypologyItem3.setItemTitleColor(ViewDataBinding.getColorFromResource(speedLimitDeclarationTypologyItem3, android.R.color.white));
            // 5000 ms is passed as the button bar's auto-accept delay.
            this.autoAcceptBar.setAutoAcceptDelayMs(5000);
            this.autoAcceptBar.setLeftCallback(this.leftCallback);
            AutoAcceptRoundedButtonBar autoAcceptRoundedButtonBar = this.autoAcceptBar;
            autoAcceptRoundedButtonBar.setLeftText(autoAcceptRoundedButtonBar.getResources().getString(R.string.speed_limit_declaration_cancel));
            this.autoAcceptBar.setRightCallback(this.rightCallback);
            this.autoAcceptBar.setRightAutoCallback(this.rightAutoCallback);
            AutoAcceptRoundedButtonBar autoAcceptRoundedButtonBar2 = this.autoAcceptBar;
            autoAcceptRoundedButtonBar2.setRightText(autoAcceptRoundedButtonBar2.getResources().getString(R.string.speed_limit_declaration_confirm));
            this.secondaryItem.setOnClickListener(this.temporaryClickListener);
            SpeedLimitDeclarationTypologyItem speedLimitDeclarationTypologyItem4 = this.secondaryItem;
            speedLimitDeclarationTypologyItem4.setItemIcon(DrawableResources.loadDrawable(speedLimitDeclarationTypologyItem4.getContext(), R.drawable.ic_sandtime));
            SpeedLimitDeclarationTypologyItem speedLimitDeclarationTypologyItem5 = this.secondaryItem;
            speedLimitDeclarationTypologyItem5.setItemTitle(speedLimitDeclarationTypologyItem5.getResources().getString(R.string.speed_limit_modification_tempory_title));
            SpeedLimitDeclarationTypologyItem speedLimitDeclarationTypologyItem6 = this.secondaryItem;
            speedLimitDeclarationTypologyItem6.setItemTitleColor(ViewDataBinding.getColorFromResource(speedLimitDeclarationTypologyItem6, android.R.color.white));
            this.actionButton.setLabel(getRoot().getResources().getString(R.string.speed_limit_modification_type_title));
        }
        // View.setBackground exists only from API 16, hence the SDK check; on older builds the
        // item backgrounds are left unchanged.
        if (backgroundFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.speedLimitItem.setBackground(permanentBackground);
            this.secondaryItem.setBackground(temporaryBackground);
        }
        // Selection state and right-button enablement share the same inputs (bits 2 and 32 and the
        // full refresh), so they are applied together.
        if ((dirtyFlags & 0x10022L) != 0L) {
            this.speedLimitItem.setItemIsSelected(permanentItemSelected);
            this.autoAcceptBar.setRightEnabled(hasSelection);
            this.secondaryItem.setItemIsSelected(temporarySelected);
        }
        if ((dirtyFlags & 0x10204L) != 0L) {
            this.autoAcceptBar.setLeftButtonBackground(leftButtonBackground);
        }
        if ((dirtyFlags & 0x10404L) != 0L) {
            this.autoAcceptBar.setLeftTextColor(leftTextColor);
        }
        if ((dirtyFlags & 0x10804L) != 0L) {
            this.autoAcceptBar.setProgressBarColor(progressBarColor);
        }
        if (autoAcceptFlags != 0L) {
            this.autoAcceptBar.setRightAutoAcceptEnabled(rightAutoAcceptEnabled);
        }
        if (rightBackgroundFlags != 0L) {
            this.autoAcceptBar.setRightButtonBackground(rightButtonBackground);
        }
        if (rightTextColorFlags != 0L) {
            this.autoAcceptBar.setRightTextColor(ColorStateList.valueOf(rightTextColor));
        }
        // The reset flag is applied only when its mask fired, so a pass without those bits leaves
        // the bar's timer state untouched.
        if (resetTimerFlags != 0L) {
            this.autoAcceptBar.setResetTimer(resetTimer);
        }
        // The included action button receives the theme model when the model object is replaced or
        // on a full refresh, not on single property changes.
        if ((dirtyFlags & 0x10004L) != 0L) {
            this.actionButton.setStateModel(mapThemeResources);
        }
        // Runs the included action button's pending bindings in this same pass, after its state
        // model has been set.
        ViewDataBinding.executeBindingsOn(this.actionButton);
    }
}
