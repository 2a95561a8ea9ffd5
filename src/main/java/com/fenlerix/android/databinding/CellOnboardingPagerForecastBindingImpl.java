/*
 * Binds one ForecastPage and theme colours into the cell through dirty bits: setPage,
 * setThemeViewModel and observed theme property changes set bits, and executeBindings takes and
 * clears them, re-reads what they cover and updates only the affected views. The forecast title
 * and overview fill the two texts; the page is not observed, so they refresh only through setPage.
 * Bit 0x10 from invalidateAll is in every mask and forces a full re-bind.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellOnboardingPagerForecastBindingImpl extends CellOnboardingPagerForecastBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        sparseViewIds = null;
    }
    private long mDirtyFlags = -1L;

    public CellOnboardingPagerForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root, 1 the description view and 2 the title
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds));
    }
    private CellOnboardingPagerForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView and slot 1 descriptionView; swapping these casts would put the
        // overview in the title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed to locate the views and are reset once the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the cell is populated before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is present in masks 0x1d, 0x19, 0x15 and 0x12, so this one bit covers every
                // binding.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false and the value is ignored; a value of the wrong type fails
        // the cast.
        if (66 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (952 == variableId) {
            setPage((com.fenlerix.android.mobile.onboarding.ForecastPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Slot 0 observation moves to the new model; bit 0x1 is in both colour masks, so both
        // texts are recoloured.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setPage(@Nullable com.fenlerix.android.mobile.onboarding.ForecastPage Page) {
        // Not observed; bit 0x2 passes only mask 0x12, which rewrites the title and overview.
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
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 marks the whole model as changed. Example: fieldId 767 sets 0x8, which passes
        // only mask 0x19, so only the title colour is re-read; 763 sets 0x4 for the description
        // colour through mask 0x15.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock so changes during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageForecastTitle = null;
        com.fenlerix.android.mobile.onboarding.ForecastPage page = this.page;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        int androidXDatabindingViewDataBindingSafeUnboxThemeViewModelImageBorderColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeViewModelMainTextColor = 0;
        java.lang.String pageForecastOverview = null;

        // 0x1d is the union of the two colour masks; a null theme model leaves both colours at 0.
        if ((dirtyFlags & 0x1dL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {
                        if (themeViewModel != null) {
                            // read themeViewModel.mainTextColor
                            androidXDatabindingViewDataBindingSafeUnboxThemeViewModelMainTextColor = themeViewModel.getMainTextColor();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (themeViewModel != null) {
                            // read themeViewModel.imageBorderColor
                            androidXDatabindingViewDataBindingSafeUnboxThemeViewModelImageBorderColor = themeViewModel.getImageBorderColor();
                        }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null page both the forecast title and overview stay null and are written
                // as null.
                if (page != null) {
                    // read page.forecastTitle
                    pageForecastTitle = page.getForecastTitle();
                    // read page.forecastOverview
                    pageForecastOverview = page.getForecastOverview();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, pageForecastTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, pageForecastOverview);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleView.setTextColor(androidXDatabindingViewDataBindingSafeUnboxThemeViewModelMainTextColor);
        }
        // The description colour comes from imageBorderColor, as in the basic page cell.
        if ((dirtyFlags & 0x15L) != 0) {

            this.descriptionView.setTextColor(androidXDatabindingViewDataBindingSafeUnboxThemeViewModelImageBorderColor);
        }
    }
}
