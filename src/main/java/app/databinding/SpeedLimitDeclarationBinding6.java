/*
 * Binds map theme resources and a speed-limit declaration view model to a ConstraintLayout holding
 * a recycler view of choices, a cancel/confirm button bar with auto accept, and an included top
 * bar binding. Setters, observed theme properties and three LiveData registrations only set bits
 * in mDirtyFlags. executeBindings copies them, adds derived selection and visibility bits to its
 * local copy, and updates only the affected views. Whether an item is selected decides the confirm
 * button's enabled state, colors, background and auto accept, while the visible-state LiveData
 * slides the root in or out.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;
import app.listeners.PositionExecutable;
import app.measure.Duration2;
import speedlimit.SpeedLimitItem;
import app.binding.BindingTags;
import app.ui.util.ViewSlideAnimator;

import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.bindingextensions.SpeedLimitDeclarationBindingExtensions;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.AutoAcceptRoundedButtonBar;

public final class SpeedLimitDeclarationBinding6 extends SpeedLimitDeclarationBinding5 implements PositionExecutable.ExecuteCallback {
    /**
     * The root (index 0) includes simple_string_top_bar_mobile as binding index 3, and the views
     * with ids shadow_start and shadow_end go to indices 4 and 5 of the mapBindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three callbacks are created with ids 1, 2 and 3, the values onExecute switches on.
     */
    private final PositionExecutable mCallback1;
    private final PositionExecutable mCallback2;
    private final PositionExecutable mCallback3;
    /**
     * Bits 0x1 to 0x10 are observed slots 0 to 4 (theme, selected item, visible state for auto
     * accept, top bar binding, visible state for the root), 0x20 the view model setter, 0x40 to
     * 0x2000 single theme properties, 0x4000 invalidateAll; bits from 0x8000 up are only added to
     * the local copy in executeBindings.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{3}, new int[]{R.layout.simple_string_top_bar_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shadow_start, 4);
        sViewsWithIds.put(R.id.shadow_end, 5);
    }

    public SpeedLimitDeclarationBinding6(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SpeedLimitDeclarationBinding6(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array positions from mapBindings: 1 recycler view, 2 button bar, 3 included top bar
        // binding, 4 shadow_start, 5 shadow_end; the super constructor takes the two shadow views
        // as 5 then 4.
        super(dataBindingComponent, view, (View) bindings[5], (View) bindings[4], (AutoAcceptRoundedButtonBar) bindings[2], (RecyclerView) bindings[1], (OnboardingImagesBinding) bindings[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.buttonBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        setContainedBinding(this.innerBinding);
        view.setTag(BindingTags.dataBinding, this);
        // The callbacks exist before the first executeBindings, which hands them to the button bar
        // under bit 0x4000.
        this.mCallback2 = new PositionExecutable(this, 2);
        this.mCallback3 = new PositionExecutable(this, 3);
        this.mCallback1 = new PositionExecutable(this, 1);
        invalidateAll();
    }

    /**
     * Also pending while the included top bar binding has work, since it runs from this binding's
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x4000 is in every mask over stored bits, so every value is
            // recomputed; the included binding is invalidated too.
            this.mDirtyFlags = 16384;
        }
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 1, 2 and 4 are LiveData and slot 3 an OnboardingImagesBinding, each dirty only on
     * field id 0. Slot 0, the theme, also maps eight property ids to their own bits, such as 937
     * to 0x40, so one property change re-reads only what depends on it; unknown ids return false
     * and cause no rebind.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        LiveData liveData = (LiveData) obj;
                        if (i2 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    }
                    OnboardingImagesBinding topBarBinding = (OnboardingImagesBinding) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                LiveData liveData2 = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            LiveData liveData3 = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        MapThemeResources mapThemeResources = (MapThemeResources) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (i2 == 937) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else if (i2 == 931) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
        } else if (i2 == 932) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
        } else if (i2 == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
        } else if (i2 == 933) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
        } else if (i2 == 935) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
        } else if (i2 == 934) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
        } else {
            if (i2 != 936) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
        }
        return true;
    }

    /**
     * The included binding gets the same owner, so LiveData bound there is observed with the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 956 is the theme and 940 the view model; other ids return false.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (956 == i) {
            setSpeedLimitData((MapThemeResources) obj);
        } else if (940 != i) {
            return false;
        } else {
            setSpeedLimitViewModel((SpeedLimitDeclarationViewModel2) obj);
        }
        return true;
    }

    /**
     * The view model itself is not registered; its LiveData are registered in executeBindings once
     * bit 0x20 makes those branches run.
     */
    @Override
    public final void setSpeedLimitViewModel(SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel) {
        this.speedLimitViewModel = speedLimitDeclarationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(940);
        requestRebind();
    }

    /**
     * updateRegistration switches observation to the new theme so its property notifications reach
     * onFieldChange as slot 0.
     */
    @Override
    public final void setSpeedLimitData(MapThemeResources mapThemeResources) {
        updateRegistration(0, mapThemeResources);
        this.speedLimitData = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Id 1, the left callback, cancels; ids 2 and 3, the right callback and the right auto
     * callback, both confirm. Nothing happens while no view model is set.
     */
    @Override
    public final void onExecute(int i) {
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel = this.speedLimitViewModel;
                if (speedLimitDeclarationViewModel != null) {
                    z = true;
                }
                if (z) {
                    speedLimitDeclarationViewModel.confirmSpeedLimitChoice();
                }
            } else if (i == 3) {
                SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel2 = this.speedLimitViewModel;
                if (speedLimitDeclarationViewModel2 != null) {
                    z = true;
                }
                if (z) {
                    speedLimitDeclarationViewModel2.confirmSpeedLimitChoice();
                }
            }
        } else {
            SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel3 = this.speedLimitViewModel;
            if (speedLimitDeclarationViewModel3 != null) {
                z = true;
            }
            if (z) {
                speedLimitDeclarationViewModel3.cancelSpeedLimitChoice();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The derived bits ORed in below live only in this local copy, never in mDirtyFlags.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MapThemeResources speedLimitData = this.speedLimitData;
        SpeedLimitDeclarationViewModel2 speedLimitViewModel = this.speedLimitViewModel;
        int cancelTextColor;
        int progressBarColor;
        int backgroundColor;
        Drawable cancelButtonBackground;
        // 0x43c1 is the union of the four masks below; each pairs 0x4000 and the theme bit 0x1
        // with one property bit, so a notification for property 937 (0x40) re-reads only the panel
        // background.
        if ((0x43c1L & dirtyFlags) != 0L) {
            cancelTextColor = (dirtyFlags & 0x4101L) != 0L && speedLimitData != null ? speedLimitData.getSpeedLimitCancelTextColor() : 0;
            if ((dirtyFlags & 0x4201L) != 0L && speedLimitData != null) {
                progressBarColor = speedLimitData.getDeclarationValidateProgressColor();
            } else {
                progressBarColor = 0;
            }
            if ((dirtyFlags & 0x4041L) != 0L && speedLimitData != null) {
                backgroundColor = speedLimitData.getSpeedLimitPanelBackgroundColor();
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x4081L) != 0L && speedLimitData != null) {
                cancelButtonBackground = speedLimitData.getSpeedLimitCancelButtonBackground();
            } else {
                cancelButtonBackground = null;
            }
        } else {
            cancelTextColor = 0;
            progressBarColor = 0;
            backgroundColor = 0;
            cancelButtonBackground = null;
        }
        boolean resetTimer;
        boolean hasSelectedItem;
        int rootVisibility;
        // Selection-dependent values need the selected item (0x7c27) and the root needs the
        // visible state (0x4030); 0x7c37 covers both.
        if ((dirtyFlags & 0x7c37L) != 0L) {
            if ((dirtyFlags & 0x7c27L) != 0L) {
                LiveData<SpeedLimitItem> selectedItemData;
                if (speedLimitViewModel != null) {
                    selectedItemData = speedLimitViewModel.getSelectedItem();
                } else {
                    selectedItemData = null;
                }
                resetTimer = true;
                // Registers the selected-item LiveData as slot 1 so a new selection sets bit 0x2
                // and rebinds; with no view model, null is registered there.
                updateLiveDataRegistration(1, selectedItemData);
                SpeedLimitItem selectedItem;
                if (selectedItemData != null) {
                    selectedItem = selectedItemData.getValue();
                } else {
                    selectedItem = null;
                }
                if (selectedItem != null) {
                    hasSelectedItem = true;
                } else {
                    hasSelectedItem = false;
                }
                // Each consumer gets one derived bit so only the matching theme getter runs below:
                // with a selection 0x40000 (active text color) and 0x400000 (active background),
                // without one 0x20000 and 0x200000 for the disabled pair; 0x100000 tells auto
                // accept to read the visible state.
                if ((dirtyFlags & 0x7023L) != 0L) {
                    if (hasSelectedItem) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x4026L) != 0L) {
                    if (hasSelectedItem) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4c23L) != 0L) {
                    if (hasSelectedItem) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // resetTimer stays true only when 0x4000, 0x20 or 0x2 is dirty and no item is
                // selected, as after the selected-item LiveData emits null.
                if ((dirtyFlags & 0x4022L) == 0L || selectedItem != null) {
                    resetTimer = false;
                }
            } else {
                resetTimer = false;
                hasSelectedItem = false;
            }
            long activeFlags = dirtyFlags & 0x4030L;
            if (activeFlags != 0L) {
                LiveData<Boolean> activeData;
                if (speedLimitViewModel != null) {
                    activeData = speedLimitViewModel.getSpeedLimitChoiceVisibleState();
                } else {
                    activeData = null;
                }
                updateLiveDataRegistration(4, activeData);
                // safeUnbox turns a missing LiveData or a null value into false, which hides the
                // root.
                boolean active = ViewDataBinding.safeUnbox(activeData != null ? activeData.getValue() : null);
                if (activeFlags != 0L) {
                    dirtyFlags |= active ? 65536L : 32768L;
                }
                if (!active) {
                    // 8 and 0 are View.GONE and View.VISIBLE, the values slideHorizontal receives.
                    rootVisibility = 8;
                } else {
                    rootVisibility = 0;
                }
            } else {
                rootVisibility = 0;
            }
        } else {
            resetTimer = false;
            rootVisibility = 0;
            hasSelectedItem = false;
        }
        int confirmTextColor;
        Drawable confirmButtonBackground;
        Drawable confirmDisabledButtonBackground;
        int confirmActiveTextColor;
        // 0x660000 is the set of derived selection bits, so without a selection the active getters
        // are never called.
        if ((0x660000L & dirtyFlags) != 0L) {
            confirmTextColor = (dirtyFlags & 0x20000L) != 0L && speedLimitData != null ? speedLimitData.getSpeedLimitConfirmDisabledTextColor() : 0;
            confirmButtonBackground = (dirtyFlags & 0x400000L) != 0L && speedLimitData != null ? speedLimitData.getSpeedLimitConfirmActiveButtonBackground() : null;
            confirmDisabledButtonBackground = (dirtyFlags & 0x200000L) != 0L && speedLimitData != null ? speedLimitData.getSpeedLimitConfirmDisabledButtonBackground() : null;
            confirmActiveTextColor = (dirtyFlags & 0x40000L) != 0L && speedLimitData != null ? speedLimitData.getSpeedLimitConfirmActiveTextColor() : 0;
        } else {
            confirmTextColor = 0;
            confirmButtonBackground = null;
            confirmActiveTextColor = 0;
            confirmDisabledButtonBackground = null;
        }
        boolean autoAcceptEnabled;
        if ((dirtyFlags & 0x100000L) != 0L) {
            LiveData<Boolean> activeData;
            if (speedLimitViewModel != null) {
                activeData = speedLimitViewModel.getSpeedLimitChoiceVisibleState();
            } else {
                activeData = null;
            }
            // The same visible-state getter is registered again as slot 2, reached only with a
            // selection (0x100000), so auto accept tracks it apart from the root visibility.
            updateLiveDataRegistration(2, activeData);
            autoAcceptEnabled = ViewDataBinding.safeUnbox(activeData != null ? activeData.getValue() : null);
        } else {
            autoAcceptEnabled = false;
        }
        long confirmTextColorFlags = dirtyFlags & 0x7023L;
        // With a selection the active color replaces the disabled one loaded above; e.g. no
        // selection plus a theme change on property 936 (0x2000) yields the disabled text color.
        if (confirmTextColorFlags != 0L) {
            if (hasSelectedItem) {
                confirmTextColor = confirmActiveTextColor;
            }
        } else {
            confirmTextColor = 0;
        }
        long autoAcceptFlags = dirtyFlags & 0x4026L;
        // Auto accept ends up true only when an item is selected and the visible state is true;
        // otherwise false is applied.
        if (autoAcceptFlags == 0L || !hasSelectedItem) {
            autoAcceptEnabled = false;
        }
        long confirmBackgroundFlags = dirtyFlags & 0x4c23L;
        if (confirmBackgroundFlags != 0L) {
            if (!hasSelectedItem) {
                confirmButtonBackground = confirmDisabledButtonBackground;
            }
        } else {
            confirmButtonBackground = null;
        }
        if ((dirtyFlags & 0x4041L) != 0L) {
            // A new ColorDrawable wraps the theme background color each time 0x4041 is dirty.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x4030L) != 0L) {
            // Slides the root to the chosen visibility over 300 ms whenever the visible state, the
            // view model or a full rebind is dirty.
            ViewSlideAnimator.slideHorizontal(this.mboundView0, rootVisibility, Duration2.ofMillis(300L));
        }
        // 0x4000 is only set by invalidateAll, so the fixed texts and callbacks are bound once
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Auto accept on the right button uses a 5000 ms delay; mCallback2 is the right
            // callback and mCallback3 the right auto callback, both confirming in onExecute.
            this.buttonBar.setAutoAcceptDelayMs(5000);
            this.buttonBar.setLeftCallback(this.mCallback1);
            this.buttonBar.setLeftText(this.buttonBar.getResources().getString(R.string.speed_limit_declaration_cancel));
            this.buttonBar.setRightCallback(this.mCallback2);
            this.buttonBar.setRightAutoCallback(this.mCallback3);
            this.buttonBar.setRightText(this.buttonBar.getResources().getString(R.string.speed_limit_declaration_confirm));
            this.innerBinding.setLabel(getRoot().getResources().getString(R.string.speed_limit_declaration_title));
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            this.buttonBar.setLeftButtonBackground(cancelButtonBackground);
        }
        if ((0x4101L & dirtyFlags) != 0L) {
            this.buttonBar.setLeftTextColor(cancelTextColor);
        }
        if ((0x4201L & dirtyFlags) != 0L) {
            this.buttonBar.setProgressBarColor(progressBarColor);
        }
        if (autoAcceptFlags != 0L) {
            this.buttonBar.setRightAutoAcceptEnabled(autoAcceptEnabled);
        }
        if (confirmBackgroundFlags != 0L) {
            this.buttonBar.setRightButtonBackground(confirmButtonBackground);
        }
        if (confirmTextColorFlags != 0L) {
            // ColorStateList.valueOf applies the single resolved color to every state.
            this.buttonBar.setRightTextColor(ColorStateList.valueOf(confirmTextColor));
        }
        if ((dirtyFlags & 0x4022L) != 0L) {
            // Enabled state and resetTimer are bound together under 0x4022, so a cleared selection
            // disables the button and passes resetTimer true in one pass.
            this.buttonBar.setRightEnabled(hasSelectedItem);
            this.buttonBar.setResetTimer(resetTimer);
        }
        if ((0x4020L & dirtyFlags) != 0L) {
            // The adapter extension receives the recycler view and the current view model, which
            // may be null.
            SpeedLimitDeclarationBindingExtensions.setRecyclerViewAdapter(this.recyclerView, speedLimitViewModel);
        }
        if ((dirtyFlags & 0x4001L) != 0L) {
            this.innerBinding.setStateModel(speedLimitData);
        }
        // Runs the included binding's pending work now, after its label and state model were set
        // above.
        ViewDataBinding.executeBindingsOn(this.innerBinding);
    }
}
