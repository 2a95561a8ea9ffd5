/*
 * Binds the search history header to a SearchPageViewModel and a MobileThemeViewModel. The setters
 * and onFieldChange mark dirty bits and request a rebind. executeBindings then shows or hides the
 * whole container from isHistoryListVisible, paints the title and both frames with the history
 * title colour, and sets the container background to the row colour. Bit 0x40 is the full-rebind
 * bit and is part of all three masks.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;

public class SearchPageHistoryHeaderMobileBindingImpl extends SearchPageHistoryHeaderMobileBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id. mapBindings relies only on binding tags to fill its four slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mContainer;

    public SearchPageHistoryHeaderMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container at 0, the start frame at 1, the title at 2 and the end frame
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SearchPageHistoryHeaderMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            );
        this.mTitle.setTag(null);
        this.mStartFrame.setTag(null);
        this.mEndFrame.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        // Lets code holding only the root view get this binding back through the library's
        // dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x40 replaces any pending bits, which is enough because every mask in
                // executeBindings contains 0x40.
                mDirtyFlags = 0x40L;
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
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (819 == variableId) {
            setViewModel((SearchPageViewModel) variable);
        }
        else if (837 == variableId) {
            SearchResultViewModel resultViewModel = (SearchResultViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Theme observation uses slot 2, so theme property changes reach onChangeThemeViewModel.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    public void setViewModel(@Nullable SearchPageViewModel ViewModel) {
        // Page observation uses slot 1. Bit 0x2 is in the visibility mask 0x4a.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(819);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchResultViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((SearchPageViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 414) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 804) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 815) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeListSearchResultRowEvenColorGetData = 0;
        int themeListRowTextColorGetData = 0;
        int viewModelShowHistoryListViewVISIBLEViewGONE = 0;
        // With no page view model the flag stays false, so the container is set to GONE.
        boolean viewModelShowHistoryList = false;
        SearchPageViewModel viewModel = mViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;

        if ((dirtyFlags & 0x4aL) != 0) {


                if(viewModel != null) {
                    viewModelShowHistoryList = viewModel.isHistoryListVisible();
                }
            // Records the visibility branch in the local flags only. Nothing later in this pass
            // reads those branch bits.
            if((dirtyFlags & 0x4aL) != 0) {
                if(viewModelShowHistoryList) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                viewModelShowHistoryListViewVISIBLEViewGONE = ((viewModelShowHistoryList) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x64L) != 0) {

                    if(themeViewModel != null) {
                        // The title colour stays 0, which Android treats as fully transparent,
                        // when no theme is bound. It is then used for the title text and both
                        // frame backgrounds.
                        themeListRowTextColorGetData = themeViewModel.getThemeColor(com.fenlerix.android.R.color.SearchHistoryTitleColor);
                    }
            }
        if ((dirtyFlags & 0x54L) != 0) {


                    // Example: a theme change to property 804 leaves only 0x10 set, so only this
                    // colour is read and only the container background is replaced.
                    themeListSearchResultRowEvenColorGetData = themeViewModel != null ? themeViewModel.getRowBackgroundColor() : 0;
        }
            if ((dirtyFlags & 0x64L) != 0) {

                this.mTitle.setTextColor(themeListRowTextColorGetData);
                this.mStartFrame.setBackground(new ColorDrawable(themeListRowTextColorGetData));
                this.mEndFrame.setBackground(new ColorDrawable(themeListRowTextColorGetData));
            }
            if ((dirtyFlags & 0x54L) != 0) {

                this.mContainer.setBackground(new ColorDrawable(themeListSearchResultRowEvenColorGetData));
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                this.mContainer.setVisibility(viewModelShowHistoryListViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
