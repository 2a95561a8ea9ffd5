/*
 * Binds a pager page that shows either a loading view or a RecyclerView of products for one
 * subscription category. Setters and observer callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, reads the view model, view provider, category and theme, and updates only the views whose
 * masks intersect the snapshot. Observed objects sit in three local slots: 0 holds the loading
 * LiveData, 1 the items map LiveData and 2 the theme. Their changes come back in through
 * onFieldChange.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider;
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class GalreRioSubscriptionsPagerBindingImpl extends GalreRioSubscriptionsPagerBinding  {

    // views
    @NonNull
    private final LoadingView mboundView1;

    /**
     * mapBindings walks the root and fills a three-slot array: index 0 is the root
     * ConstraintLayout, 1 the loading view and 2 the RecyclerView, as the casts in the private
     * constructor show.
     */
    public GalreRioSubscriptionsPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private GalreRioSubscriptionsPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots that updateRegistration and
        // updateLiveDataRegistration use below.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Tagging the root with this binding lets data binding return this instance when asked for
        // the binding of that view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask tested in executeBindings (0xbb,
                // 0x89, 0xba, 0xc4) includes it, so the next pass recomputes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the initial -1 and the 0x80 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its field and sets a bit: 0x8 for the view model, 0x10 for
     * the view provider, 0x20 for the category and 0x4 through setThemeViewModel for the theme.
     * Ids this layout does not declare return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (939 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (971 == variableId) {
            // Only the reference is stored; its loading and items LiveData are registered later,
            // when executeBindings reads them.
            this.mViewModel = (GalreRioViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(971);
            super.requestRebind();
        }
        else if (1005 == variableId) {
            this.mCanvasOneViewProvider = (GalreRioCanvasOneViewProvider) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1005);
            super.requestRebind();
        }
        else if (123 == variableId) {
            // A category change alone reselects the list from the current map: 0x20 lies in the
            // list mask 0xba but not in the visibility mask 0x89.
            this.mSubscriptionCategory = (SubscriptionCategory) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(123);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registering the theme in slot 2 routes its property changes to onChangeThemeViewModel;
        // passing null drops the previous observer for that slot.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(939);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from an observed slot to the handler that maps it to a dirty bit; a true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemsList((LiveData<Map<SubscriptionCategory, List<Product>>>) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsList(LiveData<Map<SubscriptionCategory, List<Product>>> itemsList, int fieldId) {
        // For a LiveData slot, field id 0 signals a new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        else if (fieldId == 755) {
            // Theme property 755 sets 0x40, which only the theme mask 0xc4 includes, so it
            // refreshes the loading color and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so bits set while binding
            // runs are kept for the next pass and not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalreRioViewModel viewModel = mViewModel;
        GalreRioCanvasOneViewProvider canvasOneViewProvider = mCanvasOneViewProvider;
        SubscriptionCategory subscriptionCategory = mSubscriptionCategory;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        int themeViewModelRouteDetailLoadingColor = 0;
        int loadingViewVisibility;
        int recyclerViewVisibility;
        Map<SubscriptionCategory, List<Product>> viewModelItemsListGetValue;

        // 0xbb is the union of the visibility mask 0x89 (full refresh, view model, loading) and
        // the list mask 0xba (full refresh, category, provider, view model, items).
        if ((dirtyFlags & 0xbbL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 0 is registered again on every pass that reads it, so a replaced view model
                // moves the observer to its new LiveData; a null view model clears the slot.
                updateLiveDataRegistration(0, viewModelLoading);
                // safeUnbox turns a null LiveData or null value into false, so without data the
                // list shows and the loading view is hidden.
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (viewModelLoadingGetValue) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                // the loading view shows while loading, the list otherwise
                loadingViewVisibility = ((viewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                recyclerViewVisibility = ((viewModelLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            else {
                // These placeholders are never applied, because the same 0x89 mask gates the
                // setVisibility calls below.
                loadingViewVisibility = 0;
                recyclerViewVisibility = 0;
            }
            if ((dirtyFlags & 0xbaL) != 0) {
                LiveData<Map<SubscriptionCategory, List<Product>>> viewModelItemsList = null;
                if (viewModel != null) {
                    // read viewModel.itemsList
                    viewModelItemsList = viewModel.getItemsList();
                }
                updateLiveDataRegistration(1, viewModelItemsList);
                if (viewModelItemsList != null) {
                    viewModelItemsListGetValue = viewModelItemsList.getValue();
                }
                else {
                    viewModelItemsListGetValue = null;
                }
            }
            else {
                viewModelItemsListGetValue = null;
            }
        }
        else {
            loadingViewVisibility = 0;
            recyclerViewVisibility = 0;
            viewModelItemsListGetValue = null;
        }
        // Example: after only setSubscriptionCategory, dirtyFlags is 0x20. Since 0x20 & 0x89 is 0,
        // visibility is left alone, and since 0x20 & 0xba is 0x20, the list for the new category
        // is bound.
        long listDirtyFlags = dirtyFlags & 0xbaL;
        OnItemBind canvasOneViewProviderProductItemBind = null;
        List<Product> viewModelItemsListGetValueSubscriptionCategory = null;
        if (listDirtyFlags != 0) {
            if (canvasOneViewProvider != null) {
                // read canvasOneViewProvider.productItemBind
                canvasOneViewProviderProductItemBind = canvasOneViewProvider.getProductItemBind();
            }
            // Map.get yields null when the category has no entry, and the adapter is then handed a
            // null list.
            if (viewModelItemsListGetValue != null) {
                // read viewModel.itemsList.getValue()[subscriptionCategory]
                viewModelItemsListGetValueSubscriptionCategory = viewModelItemsListGetValue.get(subscriptionCategory);
            }
        }
        long themeDirtyFlags = dirtyFlags & 0xc4L;
        // With a null theme the color stays 0 and setLoadingColor receives it as is.
        if (themeDirtyFlags != 0 && themeViewModel != null) {
            // read themeViewModel.routeDetailLoadingColor
            themeViewModelRouteDetailLoadingColor = themeViewModel.getRouteDetailLoadingColor();
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.mboundView1.setVisibility(loadingViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if (themeDirtyFlags != 0) {
            this.mboundView1.setLoadingColor(themeViewModelRouteDetailLoadingColor);
        }
        if (listDirtyFlags != 0) {
            // Rebuilds the adapter binding from the provider's item binder and the selected list;
            // the four null arguments leave the library's optional settings at their defaults.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(canvasOneViewProviderProductItemBind), viewModelItemsListGetValueSubscriptionCategory, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
