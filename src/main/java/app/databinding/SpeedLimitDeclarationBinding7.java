/*
 * Binds the speed-limit declaration screen, where a view model and a theme-resource object feed a
 * button bar, a recycler view, an included top bar and the root layout. Setters and onFieldChange
 * only OR bits into dirtyFlags under the object lock and request a rebind. executeBindings later
 * swaps the flags to zero, recomputes only the values whose masks hit, pushes them to the views
 * and then runs the included binding. Button presses arrive through three PositionExecutable
 * instances that call onExecute with their id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.bindingextensions.SpeedLimitDeclarationBindingExtensions;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.AutoAcceptRoundedButtonBar;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.listeners.PositionExecutable;
import app.measure.Duration2;
import speedlimit.SpeedLimitItem;
import app.ui.util.ViewSlideAnimator;

public final class SpeedLimitDeclarationBinding7 extends SpeedLimitDeclarationBinding5 implements PositionExecutable.ExecuteCallback {

    /**
     * Declares one included layout under the root at binding slot 3 (the top bar, bound as
     * innerBinding), while viewsWithIds puts the two shadow views at slots 4 and 5 so mapBindings
     * can find them by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final PositionExecutable rightAutoCallback;
    private final PositionExecutable leftCallback;
    private final PositionExecutable rightCallback;
    /**
     * Source bits are 1 selected item, 2 and 16 the two choice-visible LiveData slots, 4 theme
     * object, 8 included binding, 32 view model, 64 to 8192 single theme properties and 16384 full
     * invalidation; the initial -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{3}, new int[]{R.layout.simple_string_top_bar_mobile});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shadow_start, 4);
        viewsWithIds.put(R.id.shadow_end, 5);
    }

    public SpeedLimitDeclarationBinding7(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills six slots: 0 root, 1 recycler view, 2 button bar, 3 included top bar,
        // 4 and 5 the shadow views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private SpeedLimitDeclarationBinding7(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[5], (View) bindings[4], (AutoAcceptRoundedButtonBar) bindings[2], (RecyclerView) bindings[1], (OnboardingImagesBinding) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; the root view then gets this
        // binding as its tag so the binding can be looked up from the view.
        this.rootLayout.setTag((Object) null);
        this.buttonBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.innerBinding);
        view.setTag(BindingTags.dataBinding, this);
        // The ids given here are the values onExecute later receives to tell the three presses
        // apart.
        this.rightAutoCallback = new PositionExecutable(this, 3);
        this.leftCallback = new PositionExecutable(this, 1);
        this.rightCallback = new PositionExecutable(this, 2);
        // Marks everything dirty so the first executeBindings pass sets up every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set or the included binding still has work.
            if (this.dirtyFlags != 0) {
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
            // Assigns rather than ORs because 16384 is part of every update mask in
            // executeBindings, so the other bits would add nothing; the included binding is
            // invalidated as well so it also rebinds fully.
            this.dirtyFlags = 16384;
        }
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // localFieldId is the registration slot: 0 selected item, 1 and 4 choice-visible LiveData,
        // 2 theme object, 3 included binding. Returning true makes the framework schedule a
        // rebind; field id 0 is a change of the value as a whole.
        switch (localFieldId) {
            case 0:
                LiveData<SpeedLimitItem> liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                LiveData<Boolean> liveData2 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            case 2:
                MapThemeResources mapThemeResources = (MapThemeResources) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        return true;
                    }
                } else if (fieldId == 937) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                        return true;
                    }
                } else if (fieldId == 931) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                        return true;
                    }
                } else if (fieldId == 932) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                        return true;
                    }
                } else if (fieldId == 166) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                        return true;
                    }
                } else if (fieldId == 933) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                        return true;
                    }
                } else if (fieldId == 935) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                        return true;
                    }
                } else if (fieldId == 934) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                        return true;
                    }
                } else if (fieldId != 936) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                        return true;
                    }
                }
            case 3:
                OnboardingImagesBinding apply = (OnboardingImagesBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                        z = true;
                    }
                }
                return z;
            case 4:
                LiveData<Boolean> liveData3 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Any id other than these two returns false so the caller knows the variable was not
        // consumed.
        if (940 == variableId) {
            setSpeedLimitViewModel((SpeedLimitDeclarationViewModel2) object);
        } else if (956 == variableId) {
            setSpeedLimitData((MapThemeResources) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSpeedLimitViewModel(SpeedLimitDeclarationViewModel2 speedLimitViewModel) {
        // The view model itself is not observed; bit 32 makes executeBindings fetch its LiveData
        // again and re-register observers on slots 0, 1 and 4.
        this.speedLimitViewModel = speedLimitViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(940);
        requestRebind();
    }

    @Override
    public final void setSpeedLimitData(MapThemeResources speedLimitData) {
        // Registered on slot 2 before being stored, so later property changes on the object reach
        // case 2 of onFieldChange.
        updateRegistration(2, speedLimitData);
        this.speedLimitData = speedLimitData;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    // 1 = left button, 2 = right button, 3 = right button auto-accept
    @Override
    public final void onExecute(int sourceId) {
        // Both the manual and the automatic right press confirm; with no view model set, every
        // press does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    SpeedLimitDeclarationViewModel2 viewModel = this.speedLimitViewModel;
                    if (viewModel != null) {
                        viewModel.confirmSpeedLimitChoice();
                    }
                }
            } else {
                SpeedLimitDeclarationViewModel2 viewModel = this.speedLimitViewModel;
                if (viewModel != null) {
                    viewModel.confirmSpeedLimitChoice();
                }
            }
        } else {
            SpeedLimitDeclarationViewModel2 viewModel = this.speedLimitViewModel;
            if (viewModel != null) {
                viewModel.cancelSpeedLimitChoice();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock so changes arriving during this pass set fresh bits
            // and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpeedLimitDeclarationViewModel2 speedLimitViewModel = this.speedLimitViewModel;
        MapThemeResources speedLimitData = this.speedLimitData;
        boolean hasSpeedLimitItem;
        int declarationVisibility;
        boolean resetTimer;
        // Bits from 65536 up record which branch of each conditional binding is taken.
        if ((31799 & dirtyFlags) != 0) {
            // The selected item is fetched and observed on slot 0, and hasSpeedLimitItem picks one
            // of two branch bits for each of three groups. Example: only the item changed to null
            // (dirty = 1): resetTimer becomes true, and bits 32768, 524288 and 2097152 are set,
            // selecting the disabled text color and background.
            if ((dirtyFlags & 31783) != 0) {
                LiveData<SpeedLimitItem> speedLimitItemLiveData;
                if (speedLimitViewModel != null) {
                    speedLimitItemLiveData = speedLimitViewModel.getSelectedItem();
                } else {
                    speedLimitItemLiveData = null;
                }
                updateLiveDataRegistration(0, speedLimitItemLiveData);
                SpeedLimitItem speedLimitItem = speedLimitItemLiveData != null ? speedLimitItemLiveData.getValue() : null;
                resetTimer = (dirtyFlags & 16417) != 0 && speedLimitItem == null;
                hasSpeedLimitItem = speedLimitItem != null;
                if ((dirtyFlags & 16419) != 0) {
                    if (hasSpeedLimitItem) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((28709 & dirtyFlags) != 0) {
                    if (hasSpeedLimitItem) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if ((19493 & dirtyFlags) != 0) {
                    if (hasSpeedLimitItem) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
            } else {
                hasSpeedLimitItem = false;
                resetTimer = false;
            }
            // safeUnbox turns a null LiveData or null value into false, which gives GONE.
            if ((dirtyFlags & 16432) != 0) {
                LiveData<Boolean> visibleLiveData;
                if (speedLimitViewModel != null) {
                    visibleLiveData = speedLimitViewModel.getSpeedLimitChoiceVisibleState();
                } else {
                    visibleLiveData = null;
                }
                updateLiveDataRegistration(4, visibleLiveData);
                boolean declarationVisible = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
                if ((dirtyFlags & 16432) != 0) {
                    if (declarationVisible) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                declarationVisibility = declarationVisible ? View.VISIBLE : View.GONE;
            } else {
                declarationVisibility = 0;
            }
        } else {
            hasSpeedLimitItem = false;
            declarationVisibility = 0;
            resetTimer = false;
        }
        int leftTextColor;
        int progressBarColor;
        int panelColor;
        Drawable leftBackground;
        if ((17348 & dirtyFlags) != 0) {
            // Each theme value is read only when its own property bit, the theme-object bit 4 or
            // full invalidation is set, and falls back to 0 or null when no theme object is bound.
            if ((dirtyFlags & 16644) == 0 || speedLimitData == null) {
                leftTextColor = 0;
            } else {
                leftTextColor = speedLimitData.getSpeedLimitCancelTextColor();
            }
            if ((dirtyFlags & 16900) == 0 || speedLimitData == null) {
                progressBarColor = 0;
            } else {
                progressBarColor = speedLimitData.getDeclarationValidateProgressColor();
            }
            if ((dirtyFlags & 16452) == 0 || speedLimitData == null) {
                panelColor = 0;
            } else {
                panelColor = speedLimitData.getSpeedLimitPanelBackgroundColor();
            }
            if ((dirtyFlags & 16516) == 0 || speedLimitData == null) {
                leftBackground = null;
            } else {
                leftBackground = speedLimitData.getSpeedLimitCancelButtonBackground();
            }
        } else {
            leftTextColor = 0;
            progressBarColor = 0;
            panelColor = 0;
            leftBackground = null;
        }
        boolean rightAutoAcceptEnabled;
        // Bit 65536 is set above only when an item is selected, so the choice-visible LiveData is
        // fetched and observed on slot 1 only then; otherwise auto-accept stays off.
        if ((65536 & dirtyFlags) != 0) {
            LiveData<Boolean> hasSpeedLiveData2 = speedLimitViewModel != null ? speedLimitViewModel.getSpeedLimitChoiceVisibleState() : null;
            updateLiveDataRegistration(1, hasSpeedLiveData2);
            rightAutoAcceptEnabled = ViewDataBinding.safeUnbox(hasSpeedLiveData2 != null ? hasSpeedLiveData2.getValue() : null);
        } else {
            rightAutoAcceptEnabled = false;
        }
        int rightTextDisabledColor;
        int rightTextEnabledColor;
        Drawable rightEnabledBackground;
        Drawable rightDisabledBackground;
        // Only the pair for the branch picked above is fetched; for example, with no item only the
        // disabled text color and disabled background are read, and the enabled pair stays 0 and
        // null.
        if ((7864320 & dirtyFlags) != 0) {
            if ((524288 & dirtyFlags) == 0 || speedLimitData == null) {
                rightTextDisabledColor = 0;
            } else {
                rightTextDisabledColor = speedLimitData.getSpeedLimitConfirmDisabledTextColor();
            }
            if ((1048576 & dirtyFlags) == 0 || speedLimitData == null) {
                rightTextEnabledColor = 0;
            } else {
                rightTextEnabledColor = speedLimitData.getSpeedLimitConfirmActiveTextColor();
            }
            if ((4194304 & dirtyFlags) == 0 || speedLimitData == null) {
                rightEnabledBackground = null;
            } else {
                rightEnabledBackground = speedLimitData.getSpeedLimitConfirmActiveButtonBackground();
            }
            if ((2097152 & dirtyFlags) == 0 || speedLimitData == null) {
                rightDisabledBackground = null;
            } else {
                rightDisabledBackground = speedLimitData.getSpeedLimitConfirmDisabledButtonBackground();
            }
        } else {
            rightTextEnabledColor = 0;
            rightEnabledBackground = null;
            rightTextDisabledColor = 0;
            rightDisabledBackground = null;
        }
        // Auto-accept ends up on only when its mask hit, an item is selected and the
        // choice-visible value is true.
        long autoAcceptFlags = dirtyFlags & 16419;
        if (autoAcceptFlags == 0 || !hasSpeedLimitItem) {
            rightAutoAcceptEnabled = false;
        }
        long rightTextColorFlags = dirtyFlags & 28709;
        // Falls back to 0 when its mask misses, but it is applied below only under that same mask.
        int rightTextColor = rightTextColorFlags != 0 ? (!hasSpeedLimitItem ? rightTextDisabledColor : rightTextEnabledColor) : 0;
        long rightBackgroundFlags = dirtyFlags & 19493;
        Drawable rightBackground;
        if (rightBackgroundFlags != 0) {
            if (!hasSpeedLimitItem) {
                rightBackground = rightDisabledBackground;
            } else {
                rightBackground = rightEnabledBackground;
            }
        } else {
            rightBackground = null;
        }
        if ((16452 & dirtyFlags) != 0) {
            // A new ColorDrawable is built whenever the panel color may have changed.
            this.rootLayout.setBackground(new ColorDrawable(panelColor));
        }
        if ((16432 & dirtyFlags) != 0) {
            // Slides the root in or out over 300 ms whenever visibility may have changed,
            // including on the first pass.
            ViewSlideAnimator.slideHorizontal(this.rootLayout, declarationVisibility, Duration2.ofMillis(300L));
        }
        // Setup done only on a full invalidation: button width limit, a 5000 ms auto-accept delay,
        // the three callbacks, the button labels and the top bar title.
        if ((16384 & dirtyFlags) != 0) {
            AutoAcceptRoundedButtonBar autoAcceptRoundedButtonBar = this.buttonBar;
            autoAcceptRoundedButtonBar.setButtonMaxWidth(autoAcceptRoundedButtonBar.getResources().getDimension(R.dimen.speed_limit_declaration_button_maxwidth));
            this.buttonBar.setAutoAcceptDelayMs(5000);
            this.buttonBar.setLeftCallback(this.leftCallback);
            AutoAcceptRoundedButtonBar autoAcceptRoundedButtonBar2 = this.buttonBar;
            autoAcceptRoundedButtonBar2.setLeftText(autoAcceptRoundedButtonBar2.getResources().getString(R.string.speed_limit_declaration_cancel));
            this.buttonBar.setRightCallback(this.rightCallback);
            this.buttonBar.setRightAutoCallback(this.rightAutoCallback);
            AutoAcceptRoundedButtonBar autoAcceptRoundedButtonBar3 = this.buttonBar;
            autoAcceptRoundedButtonBar3.setRightText(autoAcceptRoundedButtonBar3.getResources().getString(R.string.speed_limit_declaration_confirm));
            this.innerBinding.setLabel(getRoot().getResources().getString(R.string.speed_limit_declaration_title));
        }
        if ((16516 & dirtyFlags) != 0) {
            this.buttonBar.setLeftButtonBackground(leftBackground);
        }
        if ((16644 & dirtyFlags) != 0) {
            this.buttonBar.setLeftTextColor(leftTextColor);
        }
        if ((16900 & dirtyFlags) != 0) {
            this.buttonBar.setProgressBarColor(progressBarColor);
        }
        if (autoAcceptFlags != 0) {
            this.buttonBar.setRightAutoAcceptEnabled(rightAutoAcceptEnabled);
        }
        if (rightBackgroundFlags != 0) {
            this.buttonBar.setRightButtonBackground(rightBackground);
        }
        if (rightTextColorFlags != 0) {
            this.buttonBar.setRightTextColor(ColorStateList.valueOf(rightTextColor));
        }
        if ((16417 & dirtyFlags) != 0) {
            // The confirm button is enabled exactly when an item is selected; the timer reset is
            // true only when the item is null.
            this.buttonBar.setRightEnabled(hasSpeedLimitItem);
            this.buttonBar.setResetTimer(resetTimer);
        }
        if ((16416 & dirtyFlags) != 0) {
            // The adapter is set again whenever the view model is replaced or on a full
            // invalidation.
            SpeedLimitDeclarationBindingExtensions.setRecyclerViewAdapter(this.recyclerView, speedLimitViewModel);
        }
        if ((dirtyFlags & 16388) != 0) {
            // The included binding receives the theme object as its state model.
            this.innerBinding.setStateModel(speedLimitData);
        }
        // Runs the included binding's pending work after its inputs were set above, so the label
        // and state model take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.innerBinding);
    }
}
