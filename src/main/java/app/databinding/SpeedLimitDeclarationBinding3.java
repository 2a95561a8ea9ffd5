/*
 * Binds a speed limit declaration panel with two selectable mode items, an auto-accept button bar
 * with cancel and confirm actions, and an included top bar that takes the theme object as its
 * state model. A SpeedLimitDeclarationViewModel2 supplies a report-type visibility LiveData and a
 * temporary-mode selection LiveData, and it receives item clicks and bar callbacks. A
 * MapThemeResources object supplies colors and backgrounds. Change notifications OR bits into
 * dirtyFlags, and executeBindings takes and clears them, derives branch bits from current values
 * and updates only affected views before running the included binding. Bit 65536 forces
 * everything, including the one-time listener and label setup.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.measure.Duration2;
import app.ui.util.ViewSlideAnimator;
import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.view.SpeedLimitDeclarationTypologyItem;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.AutoAcceptRoundedButtonBar;
import ui.drawable.DrawableResources;

public final class SpeedLimitDeclarationBinding3 extends SpeedLimitDeclarationBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {

    /**
     * Describes the one include: under root slot 0, the simple_string_top_bar_mobile layout fills
     * binding slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by id rather than binding tag. center_separator lands in slot 5 and is only cast
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final PositionExecutable rightCallback;
    @NonNull
    private final PositionExecutable rightAutoCallback;
    @NonNull
    private final PositionClickListener tempModeClickListener;
    @NonNull
    private final PositionClickListener permanentModeClickListener;
    @NonNull
    private final PositionExecutable leftCallback;
    /**
     * Pending-change bits: 1 is the visibility LiveData (slot 0), 2 the selection LiveData (slot
     * 1) and 4 the theme object. 8 is the LiveData in slot 3, 16 is slot 4 and 32 is the typology
     * view model replaced. 64 to 32768 are single theme properties and 65536 is a full rebind.
     * executeBindings adds branch bits from 0x20000 upward to its local copy only.
     */
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(
            0,
            new String[]{"simple_string_top_bar_mobile"},
            new int[]{4},
            new int[]{R.layout.simple_string_top_bar_mobile});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.center_separator, 5);
    }


    public SpeedLimitDeclarationBinding3(DataBindingComponent data, View view) {
        // mapBindings fills six slots using the tables above: 0 the root, 1 and 2 the typology
        // items, 3 the button bar, 4 the included top bar binding and 5 the guideline.
        this(data, view, mapBindings(data, view, 6, includedLayouts, viewsWithIds));
    }

    private SpeedLimitDeclarationBinding3(DataBindingComponent data, View view, Object[] bindings) {
        super(data, view,
            (SpeedLimitDeclarationTypologyItem) bindings[2],
            (AutoAcceptRoundedButtonBar) bindings[3],
            (SpeedLimitDeclarationTypologyItem) bindings[1],
            (OnboardingImagesBinding) bindings[4]);
        this.dirtyFlags = -1L;
        Guideline centerSeparator = (Guideline) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedLimitItem.setTag(null);
        this.autoAcceptBar.setTag(null);
        this.secondaryItem.setTag(null);
        // Marks the included top bar binding as contained by this one. Its pending work is also
        // covered by hasPendingBindings, invalidateAll and executeBindingsOn below.
        setContainedBinding(this.actionButton);
        view.setTag(BindingTags.dataBinding, this);

        // Ids 3, 4 and 5 reach onExecute, and ids 1 and 2 reach onItemClick, so these numbers must
        // match the branches there.
        this.rightCallback = new PositionExecutable(this, 4);
        this.rightAutoCallback = new PositionExecutable(this, 5);
        this.tempModeClickListener = new PositionClickListener(this, 1);
        this.permanentModeClickListener = new PositionClickListener(this, 2);
        this.leftCallback = new PositionExecutable(this, 3);

        // Runs after the callbacks exist, because the full pass hands them to the items and the
        // bar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included top bar also counts, even when this binding's own bits are
        // clear.
        return actionButton.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536L;
        }
        // The included binding gets its own full rebind so both layouts are redrawn together.
        this.actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Slots 0 and 3 are LiveData registered in
        // executeBindings, 1 is the selection LiveData, 2 the theme object from
        // setDeclarationViewModel and 4 an OnboardingImagesBinding. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeTypologyViewModelHasAutoAcceptedError((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTypologyViewModelSecondaryItemSelected((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((MapThemeResources) object, fieldId);
            case 3:
                return onChangeTypologyViewModelProgress((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeOnboardingImagesViewModel((OnboardingImagesBinding) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData reports changes with fieldId 0. This sets bit 1, which drives panel visibility, the
     * slide animation and the auto-accept state.
     */
    private boolean onChangeTypologyViewModelHasAutoAcceptedError(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 drives everything tied to the selection: item backgrounds, selected states, the
     * confirm button's look and enabled state, and the timer reset.
     */
    private boolean onChangeTypologyViewModelSecondaryItemSelected(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property ids map to bits: 937 to 64 (panel background), 939 to 128 and 938 to 256 (item
     * backgrounds), 931 to 512 (cancel background) and 932 to 1024 (cancel text). 166 maps to 2048
     * (progress color), 933 and 935 to 4096 and 8192 (confirm background), and 934 and 936 to
     * 16384 and 32768 (confirm text). fieldId 0 sets bit 4, which refreshes every theme value.
     */
    private boolean onChangeViewModel(MapThemeResources mapThemeResources, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 937) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 939) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 938) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 931) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        if (fieldId == 932) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 166) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        if (fieldId == 933) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 935) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        if (fieldId == 934) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        if (fieldId == 936) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 feeds the timer-reset path: it re-derives temporarySelected under mask 0x101ae and
     * reapplies resetTimer under 0x1002a.
     */
    private boolean onChangeTypologyViewModelProgress(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOnboardingImagesViewModel(OnboardingImagesBinding onboardingImagesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The included top bar gets the same owner so its LiveData bindings observe on the same
        // lifecycle. Without an owner, LiveData changes are not delivered.
        super.setLifecycleOwner(owner);
        this.actionButton.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable is not used here.
        if (940 == variableId) {
            setTypologyViewModel((SpeedLimitDeclarationViewModel2) variable);
        } else if (956 == variableId) {
            setDeclarationViewModel((MapThemeResources) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTypologyViewModel(@Nullable SpeedLimitDeclarationViewModel2 viewModel) {
        // The view model itself is not registered for changes. Only its LiveData are, during
        // executeBindings, so this replacement relies on the requested rebind to register the new
        // model's LiveData.
        this.typologyViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(940);
        requestRebind();
    }

    @Override
    public void setDeclarationViewModel(@Nullable MapThemeResources viewModel) {
        // Registers the theme object in slot 2 so its property changes reach onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public void onItemClick(int itemId) {
        // Id 1 comes from the temporary item's listener and selects temporary mode. Id 2 comes
        // from the permanent item's listener and selects permanent mode. Without a typology view
        // model the click does nothing.
        if (itemId == 1) {
            SpeedLimitDeclarationViewModel2 typologyViewModel = this.typologyViewModel;
            boolean typologyViewModelJavaLangObjectNull = typologyViewModel != null;
            if (typologyViewModelJavaLangObjectNull) {
                typologyViewModel.selectTemporary();
            }
        } else if (itemId == 2) {
            SpeedLimitDeclarationViewModel2 typologyViewModel = this.typologyViewModel;
            boolean typologyViewModelJavaLangObjectNull1 = typologyViewModel != null;
            if (typologyViewModelJavaLangObjectNull1) {
                typologyViewModel.selectPermanent();
            }
        }
    }

    @Override
    public void onExecute(int flags) {
        // Ids 4 and 5, from the bar's right callback and right auto callback, both send the
        // report. Id 3, from the left callback, calls cancelReportType. Every branch is skipped
        // while no typology view model is set.
        if (flags == 4) {
            SpeedLimitDeclarationViewModel2 typologyViewModel = this.typologyViewModel;
            boolean typologyViewModelJavaLangObjectNull = typologyViewModel != null;
            if (typologyViewModelJavaLangObjectNull) {
                typologyViewModel.sendReport();
            }
        } else if (flags == 5) {
            SpeedLimitDeclarationViewModel2 typologyViewModel = this.typologyViewModel;
            boolean typologyViewModelJavaLangObjectNull1 = typologyViewModel != null;
            if (typologyViewModelJavaLangObjectNull1) {
                typologyViewModel.sendReport();
            }
        } else if (flags == 3) {
            SpeedLimitDeclarationViewModel2 typologyViewModel = this.typologyViewModel;
            boolean typologyViewModelJavaLangObjectNull2 = typologyViewModel != null;
            if (typologyViewModelJavaLangObjectNull2) {
                typologyViewModel.cancelReportType();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and clear under the lock, so changes made during binding schedule a new pass
        // rather than being dropped.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpeedLimitDeclarationViewModel2 typologyViewModel = this.typologyViewModel;
        MapThemeResources viewModel = this.viewModel;
        LiveData<Boolean> visibleLiveData;
        Boolean visibleValue;
        boolean visible;
        int rootVisibility;
        boolean hasSelection;
        boolean temporarySelected;
        boolean permanentSelected;
        boolean permanentItemSelected;
        // Branch bits are ORed into the local copy to record which outcome each value took, so
        // later steps fetch only the theme resources that outcome needs. 0x20000/0x40000 mean
        // visible false/true, and 0x80000/0x100000 and 0x200000/0x400000 mean temporary selected
        // false/true. 0x800000/0x1000000, 0x2000000/0x4000000 and 0x20000000/0x40000000 mean
        // selection absent/present, and 0x8000000/0x10000000 mean permanent selected false/true.
        if ((dirtyFlagsLocal & 0x1f1afL) != 0L) {
            long visibleFlags = dirtyFlagsLocal & 0x10021L;
            if (visibleFlags != 0L) {
                if (typologyViewModel != null) {
                    visibleLiveData = typologyViewModel.getReportTypeVisibleState();
                } else {
                    visibleLiveData = null;
                }
                // Registering in slot 0 on each pass keeps the observer on the current view
                // model's LiveData. A null value unboxes to false, which hides the panel.
                updateLiveDataRegistration(0, visibleLiveData);
                if (visibleLiveData != null) {
                    visibleValue = visibleLiveData.getValue();
                } else {
                    visibleValue = null;
                }
                visible = ViewDataBinding.safeUnbox(visibleValue);
                if (visibleFlags != 0L) {
                    if (visible) {
                        dirtyFlagsLocal |= 0x40000L;
                    } else {
                        dirtyFlagsLocal |= 0x20000L;
                    }
                }
                rootVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                rootVisibility = 0;
                visible = false;
                visibleLiveData = null;
                visibleValue = null;
            }
            LiveData<Boolean> selectionLiveData;
            if (typologyViewModel != null) {
                selectionLiveData = typologyViewModel.getTemporaryState();
            } else {
                selectionLiveData = null;
            }
            // The selection LiveData is fetched and registered on every pass that enters this
            // block, even when only theme bits are dirty.
            updateLiveDataRegistration(1, selectionLiveData);
            Boolean selectionValue;
            if (selectionLiveData != null) {
                selectionValue = selectionLiveData.getValue();
            } else {
                selectionValue = null;
            }
            if ((dirtyFlagsLocal & 0x1f027L) != 0L) {
                // A null selection means neither mode has been chosen yet
                hasSelection = selectionValue != null;
                if ((dirtyFlagsLocal & 0x13026L) != 0L) {
                    if (hasSelection) {
                        dirtyFlagsLocal |= 0x1000000L;
                    } else {
                        dirtyFlagsLocal |= 0x800000L;
                    }
                }
                if ((dirtyFlagsLocal & 0x10023L) != 0L) {
                    if (hasSelection) {
                        dirtyFlagsLocal |= 0x4000000L;
                    } else {
                        dirtyFlagsLocal |= 0x2000000L;
                    }
                }
                if ((dirtyFlagsLocal & 0x1c026L) != 0L) {
                    if (hasSelection) {
                        dirtyFlagsLocal |= 0x40000000L;
                    } else {
                        dirtyFlagsLocal |= 0x20000000L;
                    }
                }
            } else {
                hasSelection = false;
            }
            if ((dirtyFlagsLocal & 0x101aeL) != 0L) {
                // safeUnbox turns both null and FALSE into false, so temporarySelected is true
                // only for an explicit TRUE.
                temporarySelected = ViewDataBinding.safeUnbox(selectionValue);
                if ((dirtyFlagsLocal & 0x1002aL) != 0L) {
                    if (temporarySelected) {
                        dirtyFlagsLocal |= 0x100000L;
                    } else {
                        dirtyFlagsLocal |= 0x80000L;
                    }
                }
                if ((dirtyFlagsLocal & 0x101a6L) != 0L) {
                    dirtyFlagsLocal |= temporarySelected ? 0x400000L : 0x200000L;
                }
                long selectionFlags = dirtyFlagsLocal & 0x101a6L;
                if (selectionFlags != 0L) {
                    // Permanent selection is the inverse of temporarySelected.
                    permanentSelected = !temporarySelected;
                    if (selectionFlags != 0L) {
                        dirtyFlagsLocal |= permanentSelected ? 0x10000000L : 0x8000000L;
                    }
                    if ((dirtyFlagsLocal & 0x10022L) != 0L) {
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
            rootVisibility = 0;
            temporarySelected = false;
            hasSelection = false;
            visible = false;
            visibleLiveData = null;
            visibleValue = null;
            permanentSelected = false;
            permanentItemSelected = false;
        }
        int cancelTextColor;
        int progressBarColor;
        int backgroundColor;
        Drawable cancelBackground;
        if ((dirtyFlagsLocal & 0x10e44L) != 0L) {
            // Each theme color or drawable is fetched only when its own property bit, bit 4 or the
            // full bit is set. With no theme they stay 0 or null.
            if ((dirtyFlagsLocal & 0x10404L) != 0L && viewModel != null) {
                cancelTextColor = viewModel.getSpeedLimitCancelTextColor();
            } else {
                cancelTextColor = 0;
            }
            if ((dirtyFlagsLocal & 0x10804L) != 0L && viewModel != null) {
                progressBarColor = viewModel.getDeclarationValidateProgressColor();
            } else {
                progressBarColor = 0;
            }
            if ((dirtyFlagsLocal & 0x10044L) != 0L && viewModel != null) {
                backgroundColor = viewModel.getSpeedLimitPanelBackgroundColor();
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlagsLocal & 0x10204L) != 0L && viewModel != null) {
                cancelBackground = viewModel.getSpeedLimitCancelButtonBackground();
            } else {
                cancelBackground = null;
            }
        } else {
            cancelTextColor = 0;
            progressBarColor = 0;
            backgroundColor = 0;
            cancelBackground = null;
        }
        // Bit 0x4000000 means the auto-accept state needs visibility while a selection is present.
        // When only the selection changed, the first block skipped visibility and left it false,
        // so it is re-read here. Example: selection goes from null to TRUE, dirty is 2, and 2 &
        // 0x10021 is 0, so visible starts false. hasSelection then sets 0x4000000 and this block
        // reads the real visibility.
        if ((dirtyFlagsLocal & 0x4000000L) != 0L) {
            if (typologyViewModel != null) {
                visibleLiveData = typologyViewModel.getReportTypeVisibleState();
            }
            updateLiveDataRegistration(0, visibleLiveData);
            visible = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : visibleValue);
            if ((dirtyFlagsLocal & 0x10021L) != 0L) {
                if (visible) {
                    dirtyFlagsLocal |= 0x40000L;
                } else {
                    dirtyFlagsLocal |= 0x20000L;
                }
            }
        }
        Drawable selectedBackground;
        int confirmTextColor;
        Drawable confirmBackground;
        Drawable unselectedBackground;
        Drawable confirmDisabledBackground;
        int confirmDisabledTextColor;
        // Each drawable or color is requested only for the branch chosen above. For example, the
        // selected item background loads only if temporary or permanent selection is true
        // (0x10400000), and the unselected one only if either is false (0x8200000).
        if ((dirtyFlagsLocal & 0x79e00000L) != 0L) {
            if ((dirtyFlagsLocal & 0x20000000L) != 0L && viewModel != null) {
                confirmDisabledTextColor = viewModel.getSpeedLimitConfirmDisabledTextColor();
            } else {
                confirmDisabledTextColor = 0;
            }
            if ((dirtyFlagsLocal & 0x10400000L) != 0L && viewModel != null) {
                selectedBackground = viewModel.getDrawable(R.drawable.rounded_shape_modification_type_selected);
            } else {
                selectedBackground = null;
            }
            confirmTextColor = (dirtyFlagsLocal & 0x40000000L) != 0L && viewModel != null ? viewModel.getSpeedLimitConfirmActiveTextColor() : 0;
            confirmBackground = (dirtyFlagsLocal & 0x1000000L) != 0L && viewModel != null ? viewModel.getSpeedLimitConfirmActiveButtonBackground() : null;
            if ((dirtyFlagsLocal & 0x8200000L) != 0L && viewModel != null) {
                unselectedBackground = viewModel.getDrawable(R.drawable.rounded_shape_modification_type);
            } else {
                unselectedBackground = null;
            }
            if ((dirtyFlagsLocal & 0x800000L) != 0L && viewModel != null) {
                confirmDisabledBackground = viewModel.getSpeedLimitConfirmDisabledButtonBackground();
            } else {
                confirmDisabledBackground = null;
            }
        } else {
            unselectedBackground = null;
            confirmDisabledTextColor = 0;
            selectedBackground = null;
            confirmTextColor = 0;
            confirmBackground = null;
            confirmDisabledBackground = null;
        }
        boolean resetTimer;
        // Bit 0x80000 is set only when temporary mode is not selected; then the reset value comes
        // from the LiveData registered in slot 3.
        if ((dirtyFlagsLocal & 0x80000L) != 0L) {
            LiveData<Boolean> timerLiveData;
            if (typologyViewModel != null) {
                timerLiveData = typologyViewModel.getReportTypeVisibleState();
            } else {
                timerLiveData = null;
            }
            updateLiveDataRegistration(3, timerLiveData);
            resetTimer = ViewDataBinding.safeUnbox(timerLiveData != null ? timerLiveData.getValue() : null);
        } else {
            resetTimer = false;
        }
        long resetTimerFlags = dirtyFlagsLocal & 0x1002aL;
        // Net effect: resetTimer is true when temporary mode is selected. Otherwise it is the slot
        // 3 LiveData value, which is false for null.
        if (resetTimerFlags != 0L) {
            if (temporarySelected) {
                resetTimer = true;
            }
        } else {
            resetTimer = false;
        }
        long itemBackgroundFlags = dirtyFlagsLocal & 0x101a6L;
        Drawable permanentBackground;
        Drawable temporaryBackground;
        if (itemBackgroundFlags != 0L) {
            // With temporary selected, the temporary item gets the selected drawable and the
            // permanent item the unselected one, and the reverse otherwise.
            temporaryBackground = temporarySelected ? selectedBackground : unselectedBackground;
            permanentBackground = permanentSelected ? selectedBackground : unselectedBackground;
        } else {
            permanentBackground = null;
            temporaryBackground = null;
        }
        long rightBackgroundFlags = dirtyFlagsLocal & 0x13026L;
        // The confirm button uses the active theme background when a selection exists and the
        // disabled one when not.
        Drawable rightBackground = rightBackgroundFlags != 0L ? hasSelection ? confirmBackground : confirmDisabledBackground : null;
        long autoAcceptFlags = dirtyFlagsLocal & 0x10023L;
        boolean autoAcceptEnabled;
        if (autoAcceptFlags != 0L) {
            // Auto-accept is enabled only when a mode has been chosen and the panel is visible.
            autoAcceptEnabled = !hasSelection ? false : visible;
        } else {
            autoAcceptEnabled = false;
        }
        long rightTextColorFlags = dirtyFlagsLocal & 0x1c026L;
        int rightTextColor = rightTextColorFlags != 0L ? hasSelection ? confirmTextColor : confirmDisabledTextColor : 0;
        if ((dirtyFlagsLocal & 0x10044L) != 0L) {
            // A new ColorDrawable is built from the themed color whenever bit 64, bit 4 or the
            // full bit is set.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlagsLocal & 0x10021L) != 0L) {
            // Slides the panel in or out over 300 ms whenever visibility or the typology view
            // model changed.
            ViewSlideAnimator.slideHorizontal(this.rootLayout, rootVisibility, Duration2.ofMillis(300L));
        }
        // One-time setup on a full rebind: click listeners, icons, titles, the 5000 ms auto-accept
        // delay, the bar callbacks and labels, and the top bar label.
        if ((dirtyFlagsLocal & 0x10000L) != 0L) {
            this.speedLimitItem.setOnClickListener(this.permanentModeClickListener);
            this.speedLimitItem.setItemIcon(DrawableResources.loadDrawable(this.speedLimitItem.getContext(), R.drawable.ic_permanent));
            this.speedLimitItem.setItemTitle(this.speedLimitItem.getResources().getString(R.string.speed_limit_modification_permanently_title));
            this.speedLimitItem.setItemTitleColor(ViewDataBinding.getColorFromResource(this.speedLimitItem, android.R.color.white));
            this.autoAcceptBar.setButtonMaxWidth(this.autoAcceptBar.getResources().getDimension(R.dimen.speed_limit_declaration_button_maxwidth));
            this.autoAcceptBar.setAutoAcceptDelayMs(5000);
            this.autoAcceptBar.setLeftCallback(this.leftCallback);
            this.autoAcceptBar.setLeftText(this.autoAcceptBar.getResources().getString(R.string.speed_limit_declaration_cancel));
            this.autoAcceptBar.setRightCallback(this.rightCallback);
            this.autoAcceptBar.setRightAutoCallback(this.rightAutoCallback);
            this.autoAcceptBar.setRightText(this.autoAcceptBar.getResources().getString(R.string.speed_limit_declaration_confirm));
            this.secondaryItem.setOnClickListener(this.tempModeClickListener);
            this.secondaryItem.setItemIcon(DrawableResources.loadDrawable(this.secondaryItem.getContext(), R.drawable.ic_sandtime));
            this.secondaryItem.setItemTitle(this.secondaryItem.getResources().getString(R.string.speed_limit_modification_tempory_title));
            this.secondaryItem.setItemTitleColor(ViewDataBinding.getColorFromResource(this.secondaryItem, android.R.color.white));
            this.actionButton.setLabel(getRoot().getResources().getString(R.string.speed_limit_modification_type_title));
        }
        // setBackground needs API 16, hence the SDK check.
        if (itemBackgroundFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.speedLimitItem.setBackground(permanentBackground);
            this.secondaryItem.setBackground(temporaryBackground);
        }
        // The confirm button stays disabled until a selection exists.
        if ((dirtyFlagsLocal & 0x10022L) != 0L) {
            this.speedLimitItem.setItemIsSelected(permanentItemSelected);
            this.autoAcceptBar.setRightEnabled(hasSelection);
            this.secondaryItem.setItemIsSelected(temporarySelected);
        }
        if ((dirtyFlagsLocal & 0x10204L) != 0L) {
            this.autoAcceptBar.setLeftButtonBackground(cancelBackground);
        }
        if ((dirtyFlagsLocal & 0x10404L) != 0L) {
            this.autoAcceptBar.setLeftTextColor(cancelTextColor);
        }
        if ((dirtyFlagsLocal & 0x10804L) != 0L) {
            this.autoAcceptBar.setProgressBarColor(progressBarColor);
        }
        if (autoAcceptFlags != 0L) {
            this.autoAcceptBar.setRightAutoAcceptEnabled(autoAcceptEnabled);
        }
        if (rightBackgroundFlags != 0L) {
            this.autoAcceptBar.setRightButtonBackground(rightBackground);
        }
        if (rightTextColorFlags != 0L) {
            // The single themed color is wrapped so every button state uses it.
            this.autoAcceptBar.setRightTextColor(ColorStateList.valueOf(rightTextColor));
        }
        if (resetTimerFlags != 0L) {
            this.autoAcceptBar.setResetTimer(resetTimer);
        }
        if ((dirtyFlagsLocal & 0x10004L) != 0L) {
            // The included top bar takes its styling from the same theme object.
            this.actionButton.setStateModel(viewModel);
        }
        // The included binding runs last so it sees the state model set above.
        ViewDataBinding.executeBindingsOn(this.actionButton);
    }
}
