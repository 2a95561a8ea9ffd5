/*
 * Binds a FrameLayout that includes two layouts, forwarding the theme, DrasaTro and pager models
 * from the parent binding into those includes. The setters register each model under slots 0 to 2,
 * set bits 0x1, 0x2 and 0x4, and request a rebind. onFieldChange sets the same bits when a
 * registered model reports a whole-object change. executeBindings takes and clears the bits,
 * passes each model to the includes whose masks it meets, then runs both includes' pending
 * bindings.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class MainDeclarationMobileBindingImpl extends MainDeclarationMobileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are three slots: the root FrameLayout at 0 and the two includes inside it at 1 and
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"main_alert_declaration_mobile", "main_alert_declaration_confirmation_mobile"},
                        new int[]{1, 2},
                        new int[]{com.fenlerix.android.R.layout.main_alert_declaration_mobile,
                                com.fenlerix.android.R.layout.main_alert_declaration_confirmation_mobile});
    }
    /**
     * Binding of the first include, which receives the pager, DrasaTro and theme models.
     */
    @Nullable
    private final com.fenlerix.android.databinding.MainDrasaTroMobileBinding mboundView1;
    /**
     * Binding of the second include, which receives only the DrasaTro and theme models and never
     * the pager.
     */
    @Nullable
    private final com.fenlerix.android.databinding.MainDrasaTroConfirmationMobileBinding mboundView2;

    public MainDeclarationMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This layout has no id-only views, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private MainDeclarationMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView1 = (com.fenlerix.android.databinding.MainDrasaTroMobileBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (com.fenlerix.android.databinding.MainDrasaTroConfirmationMobileBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        // Tags root with this binding so the library can find it from the view. invalidateAll then
        // schedules the first full pass.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setMobileThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (35 == variableId) {
            setDrasaTroViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) variable);
        }
        else if (34 == variableId) {
            setDrasaTroPagerViewModel((com.fenlerix.android.view.DrasaTroPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMobileThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeDrasaTroViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) object, fieldId);
            case 2 :
                return onChangeDrasaTroPagerViewModel((com.fenlerix.android.view.DrasaTroPagerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMobileThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrasaTroViewModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel DrasaTroViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrasaTroPagerViewModel(com.fenlerix.android.view.DrasaTroPagerViewModel DrasaTroPagerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMobileThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(0, MobileThemeViewModel);
        this.mMobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setDrasaTroViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel DrasaTroViewModel) {
        updateRegistration(1, DrasaTroViewModel);
        this.mDrasaTroViewModel = DrasaTroViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDrasaTroPagerViewModel(@Nullable com.fenlerix.android.view.DrasaTroPagerViewModel DrasaTroPagerViewModel) {
        updateRegistration(2, DrasaTroPagerViewModel);
        this.mDrasaTroPagerViewModel = DrasaTroPagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mobileThemeViewModel = null;
        com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel drasaTroViewModel = null;
        com.fenlerix.android.view.DrasaTroPagerViewModel drasaTroPagerViewModel = null;

        mobileThemeViewModel = mMobileThemeViewModel;
        drasaTroViewModel = mDrasaTroViewModel;
        drasaTroPagerViewModel = mDrasaTroPagerViewModel;

        // Example: after only setDrasaTroViewModel, the flags are 0x2. 0x2 & 0xa is
        // nonzero, so both includes get the model, while 0xc and 0x9 give zero and are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setDrasaTroPagerViewModel(drasaTroPagerViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setDrasaTroViewModel(drasaTroViewModel);
            this.mboundView2.setDrasaTroViewModel(drasaTroViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setMobileThemeViewModel(mobileThemeViewModel);
            this.mboundView2.setMobileThemeViewModel(mobileThemeViewModel);
        }
        // Both includes run their pending bindings only after every model for this pass has been
        // set on them.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
