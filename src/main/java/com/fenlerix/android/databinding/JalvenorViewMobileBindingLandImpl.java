/*
 * Binds the landscape jalvenor screen. It connects the view model's instruction list to the
 * RecyclerView using the provider's item binding, colors the root from the theme, and passes the
 * view model and theme to the included button bar. Setters and change callbacks only mark bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits, updates only the
 * matching views, and finishes by running the button bar's pending bindings. The view model, theme
 * and list are observed in slots 1 to 3; the provider is taken only through its setter.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.jalveNor.JalveNorInstructionViewProvider;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Landscape variant of the jalvenor screen binding. Dirty bits: 0x1 button bar, 0x2 jalvenor view
 * model, 0x4 theme, 0x8 jalvenor field 405 or list contents, 0x10 instruction view provider, 0x20
 * theme field 557, 0x40 full rebind.
 */
public class JalvenorViewMobileBindingLandImpl extends JalvenorViewMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three views are tracked, and the root at index 0 includes jalvenor_button_bar, whose
        // binding is placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"jalvenor_button_bar"}, new int[] {2}, new int[] {R.layout.jalvenor_button_bar});
    }

    /**
     * Bits shared by the setters, the callbacks and executeBindings, always accessed under the
     * instance lock. The -1 start value is replaced by 0x40 in the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public JalvenorViewMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With sIncludes, mapBindings puts the button bar's binding, not a plain view, at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private JalvenorViewMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 button bar, 1 jalvenor view model, 2 theme, 3 the instruction
        // list.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[1]
            , (JalvenorButtonBarBinding) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the button bar, which is then rebound from
        // executeBindingsOn here.
        setContainedBinding(this.buttonBar);
        // Stores this binding on the root under the dataBinding id so the library can find it from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here, so callers waiting on this
        // binding wait for the button bar too.
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x40 is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        // Invalidating the child as well makes a full rebind reach the button bar.
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 1 for the view model, 2 for the theme and 3
        // for the list; slot 0 is handled as the button bar. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonBar((JalvenorButtonBarBinding) object, fieldId);
            case 1 :
                return onChangeJalveNorViewModel((JalveNorViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeInstructionListItems((ObservableList) object, fieldId);
            default:
                break;
        }
        return false;
    }
    private boolean onChangeButtonBar(JalvenorButtonBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJalveNorViewModel(JalveNorViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 405) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 557) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstructionListItems(ObservableList object, int fieldId) {
        // Content changes of the observed list arrive here with field id 0 and rebind the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The button bar is given the same lifecycle owner as this binding.
        this.buttonBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false.
        if (734 == variableId) {
            setJalveNorViewModel((JalveNorViewModel) variable);
        }
        else if (1005 == variableId) {
            setInstructionViewProvider((JalveNorInstructionViewProvider) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJalveNorViewModel(@Nullable com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel JalveNorViewModel) {
        // The slot 1 listener moves to the new view model; the previous one stops triggering
        // rebinds here.
        updateRegistration(1, JalveNorViewModel);
        this.jalveNorViewModel = JalveNorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(734);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(2, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setInstructionViewProvider(@Nullable com.fenlerix.android.mobile.view.jalveNor.JalveNorInstructionViewProvider InstructionViewProvider) {
        // No registration is made, so the provider is not observed and changes apply only when
        // this setter is called.
        this.instructionViewProvider = InstructionViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1005);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes made mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JalveNorViewModel jalveNorViewModel = this.jalveNorViewModel;
        ObservableList jalveNorViewModelOptionalItems = null;
        OnItemBind instructionViewProviderInstructionItemBinding = null;
        int androidGraphicsColorDrawableVALUEThemeViewModelOddBackgroundColor = 0;
        JalveNorInstructionViewProvider instructionViewProvider = this.instructionViewProvider;
        MobileThemeViewModel themeViewModel = this.themeViewModel;

        // Mask 0x5a (full rebind, view model, list or field 405, provider) recomputes both adapter
        // inputs, since they are passed to setAdapter together.
        if ((dirtyFlags & 0x5a) != 0) {
                if (jalveNorViewModel != null) {
                    // read jalveNorViewModel.instructionListItems
                    jalveNorViewModelOptionalItems = jalveNorViewModel.getInstructionListItems();
                }
            // Observation on slot 3 follows the current list object; with no view model the list
            // is null.
            updateRegistration(3, jalveNorViewModelOptionalItems);


                if (instructionViewProvider != null) {
                    // read instructionViewProvider.instructionItemBinding
                    instructionViewProviderInstructionItemBinding = instructionViewProvider.instructionItemBinding;
                }
        }
        // If no theme is set, the color stays 0, which is fully transparent.
        if ((dirtyFlags & 0x64) != 0) {
                if (themeViewModel != null) {
                    // read the odd background color
                    androidGraphicsColorDrawableVALUEThemeViewModelOddBackgroundColor = themeViewModel.getColor(R.color.MenuLineBackgroundOddColor);
                }
        }
        if ((dirtyFlags & 0x40) != 0) {
            // Item animations are disabled only on the full rebind.
            this.recyclerView.setItemAnimator(null);
        }
        // Null items or a null item binding are passed through as they are when the view model or
        // provider is missing; the other adapter arguments are null.
        if ((dirtyFlags & 0x5a) != 0) {
            // bind jalveNorViewModel.instructionListItems with instructionViewProvider.instructionItemBinding
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(instructionViewProviderInstructionItemBinding), jalveNorViewModelOptionalItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x64) != 0) {
            // new ColorDrawable(odd background color)
            android.graphics.drawable.Drawable androidGraphicsColorDrawableVALUEThemeViewModelOddBackgroundColor1 = new ColorDrawable(androidGraphicsColorDrawableVALUEThemeViewModelOddBackgroundColor);
            this.mboundView0.setBackground(androidGraphicsColorDrawableVALUEThemeViewModelOddBackgroundColor1);
        }
        // The view model and theme are passed to the button bar only when they changed here or on
        // a full rebind.
        if ((dirtyFlags & 0x42) != 0) {
                    this.buttonBar.setJalveNorViewModel(jalveNorViewModel);
        }
        if ((dirtyFlags & 0x44) != 0) {
                    this.buttonBar.setThemeViewModel(themeViewModel);
        }
        // Runs the button bar's pending bindings immediately, keeping it in step with this screen
        // in the same pass.
        executeBindingsOn(this.buttonBar);
    }
}
