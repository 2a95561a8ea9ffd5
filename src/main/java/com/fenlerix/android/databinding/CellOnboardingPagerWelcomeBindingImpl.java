/*
 * Binds a theme model and a welcome page to three text views: the page supplies the three strings
 * and the theme supplies one text color per view. Setters and change callbacks only set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose bits are set. Only the theme is registered for
 * change notifications, so page content reaches the views only through a new setPage call or
 * invalidateAll.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.onboarding.WelcomePage;

public class CellOnboardingPagerWelcomeBindingImpl extends CellOnboardingPagerWelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings collects the four views into an array. With no included layouts and no id-only
     * views, the array index is the only link between each slot and its field.
     */
    public CellOnboardingPagerWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellOnboardingPagerWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one observable slot, slot 0, for the theme. Slot 3 becomes firstText and slot 1
        // becomes thirdText, so a layout change must keep these indices in step with the fields.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Tags are cleared now that the views are mapped, and the root is tagged so the binding
        // can be found from it. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 0x20 appears in every mask
                // executeBindings tests, so this one bit rebinds all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 66 and 952 route to the theme and page setters. Any other id returns false,
        // so callers know the variable is not part of this layout.
        if (66 == variableId) {
            setViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (952 == variableId) {
            setPage((com.fenlerix.android.mobile.onboarding.WelcomePage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel) {
        // Slot 0 moves the change listener from the old theme to the new one, so later property
        // changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.theme = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setPage(@Nullable com.fenlerix.android.mobile.onboarding.WelcomePage Page) {
        // The page is not registered as an observable, so only this setter or invalidateAll makes
        // its strings show.
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(952);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel, int fieldId) {
        // field id 0: the whole theme object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 763) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 767) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1031) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrecognized property ids return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int textColorOnboard = 0;
        MobileThemeViewModel ViewModel = null;
        String titreTexte = null;
        String titreTexte2 = null;
        String titreTexte3 = null;
        WelcomePage Page = null;
        int welcomeTitleColor = 0;
        int welcomeSubTitleColor = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. Changes that arrive while binding
            // proceeds set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModel = this.theme;
        Page = this.page;

        // 0x3d covers the theme object bit 0x1, the three color bits and the full-invalidate bit
        // 0x20. A null theme yields color 0, which is a fully transparent color int.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.textColorOnboard
                    textColorOnboard = (ViewModel != null) ? ViewModel.getTextColorOnboard() : 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.welcomeSubTitleColor
                    welcomeSubTitleColor = (ViewModel != null) ? ViewModel.getWelcomeSubTitleColor() : 0;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    // read viewModel.welcomeTitleColor
                    welcomeTitleColor = (ViewModel != null) ? ViewModel.getWelcomeTitleColor() : 0;
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // With a null page all three strings stay null and are still written, because the set
            // step below checks only the flag.
            if (Page != null) {
                titreTexte2 = Page.getText();
                titreTexte3 = Page.getSecondText();
                titreTexte = Page.getTitle();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, titreTexte);
            TextViewBindingAdapter.setText(this.secondText, titreTexte2);
            TextViewBindingAdapter.setText(this.thirdText, titreTexte3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // firstText gets the page title together with the subtitle color, while thirdText gets
            // the second text together with the title color.
            this.firstText.setTextColor(welcomeSubTitleColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.secondText.setTextColor(textColorOnboard);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.thirdText.setTextColor(welcomeTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel.welcomeTitleColor
        flag 3 (0x8L): viewModel.textColorOnboard
        flag 4 (0x10L): viewModel.welcomeSubTitleColor
        flag 5 (0x20L): null
    flag mapping end*/
}
