/*
 * Binds a search page layout to a search page view model, a theme view model, an item view
 * provider and the result list the view model returns. Setters and change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values they cover, and writes them into the views. Each view write is
 * guarded by a mask made of its inputs' bits plus the full-rebind bit, so one property change
 * touches only the views that depend on it.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.bindingextensions.MobileSearchBindingExtensions;
import com.fenlerix.coyote.maps.services.search.SearchBindingExtensions;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SearchPageMobileBindingLandImpl extends SearchPageMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Places the two views found by resource id into binding slots 15 and 16; mapBindings fills
     * every other slot from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 15);
        sViewsWithIds.put(R.id.status, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout searchBarLayout;
    @NonNull
    private final android.widget.ImageView searchIconView;
    /**
     * Its background comes from the theme's retry color, and its click reaches onRetryClick
     * through retryClickListener.
     */
    @NonNull
    private final android.widget.Button retryButton;
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;
    @NonNull
    private final android.widget.LinearLayout statusLayout;
    @NonNull
    private final android.widget.ImageView noResultIconView;
    /**
     * Created once in the constructor with source ids 1 (back) and 2 (retry); onCallbackClick
     * switches on these same ids, so the numbers must stay in step.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;

    /**
     * Collects 17 view slots from root through mapBindings and delegates to the private
     * constructor, which casts each slot to its view type.
     */
    public SearchPageMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private SearchPageMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable local fields, matching onFieldChange: 0 is the result list, 1
        // the page view model, 2 the theme view model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ListView) bindings[14]
            , (com.fenlerix.navigation.views.search.SearchBar) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the lookup tags that mapBindings relied on; the two views in slots 15 and 16 were
        // found by id and keep theirs.
        this.mIcon.setTag(null);
        this.mTitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.searchBarLayout = (android.widget.LinearLayout) bindings[10];
        this.searchBarLayout.setTag(null);
        this.searchIconView = (android.widget.ImageView) bindings[11];
        this.searchIconView.setTag(null);
        this.retryButton = (android.widget.Button) bindings[13];
        this.retryButton.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[6];
        this.loadingView.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.noResultIconView = (android.widget.ImageView) bindings[8];
        this.noResultIconView.setTag(null);
        this.mSubtitle.setTag(null);
        this.mResultList.setTag(null);
        this.mHintText.setTag(null);
        this.mContainer.setTag(null);
        this.mHistoryContainer.setTag(null);
        this.mBottomContainer.setTag(null);
        // Stores this binding on the root under the data-binding id so it can be looked up from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        backClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        retryClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass installs listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20000 is part of every guard mask in executeBindings,
                // so this one bit makes each view write run and narrower bits add nothing.
                mDirtyFlags = 0x20000L;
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
        // Dispatches by variable id: 1005 to the item view provider, 819 to the page view model,
        // 938 to the theme view model. Any other id returns false and changes nothing; a wrongly
        // typed value for a known id fails the cast.
        boolean variableSet = true;
        if (1005 == variableId) {
            setItemViewProvider((com.fenlerix.android.mobile.viewfactory.search.MobileSearchResultItemViewProvider) variable);
        }
        else if (819 == variableId) {
            setViewModel((com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewProvider(@Nullable com.fenlerix.android.mobile.viewfactory.search.MobileSearchResultItemViewProvider ItemViewProvider) {
        // The provider gets no updateRegistration, so later changes inside it are not observed;
        // bit 0x8 feeds only the 0x2000b mask, which rebuilds the list adapter from its
        // itemBinding.
        this.mItemViewProvider = ItemViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel ViewModel) {
        // Moves local field 1's observer to the new view model, or drops it for null, so later
        // property changes reach onChangeViewModel; bit 0x2 makes the next pass re-read every
        // view-model value.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Registers the theme as local field 2; bit 0x4 is in every theme-derived mask, so
        // replacing the theme refreshes every themed view.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id to its handler; true tells the base class a rebind is
        // needed, and an unknown field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryActionsAndState((androidx.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeViewModel((com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryActionsAndState(androidx.databinding.ObservableArrayList ViewModelHistoryActionsAndState, int fieldId) {
        // Field id 0 from the registered result list sets bit 0x1, which only the adapter mask
        // 0x2000b reads.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel ViewModel, int fieldId) {
        // Each property id sets the one bit its view write depends on: 379 sets 0x10 for the
        // title's visibility, 417 sets 0x20 for the history container, 625 sets 0x40 for the
        // status layout, 411 sets 0x80 for the search bar layout, and 714 shares 0x1 with list
        // changes to rebuild the adapter. Id 0 marks the whole model dirty; other ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 379: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 417: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 625: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 411: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 714: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Ids map one to one onto bits read in executeBindings: 804 to 0x100 container background,
        // 926 to 0x200 title background, 828 to 0x400 text colors, 839 to 0x800 bottom container
        // background, 948 to 0x1000 close icon, 755 to 0x2000 loading color, 818 to 0x4000
        // no-result icon, 812 to 0x8000 error icon, 803 to 0x10000 retry background. Id 0 sets
        // 0x4, which all of these include.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 804: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 926: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 828: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 839: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 948: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 755: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 818: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 812: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 803: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change arriving while
        // views are written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the inputs once into locals so the whole pass works on the same three objects even
        // if a setter runs meanwhile.
        com.fenlerix.android.mobile.viewfactory.search.MobileSearchResultItemViewProvider itemViewProvider = mItemViewProvider;
        SearchPageViewModel viewModel = mViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        // The item binding is needed under the same mask as the adapter write: provider (0x8),
        // view model (0x2), list (0x1) or full rebind; a null provider gives a null item binding.
        OnItemBind itemViewProviderItemBinding = (dirtyFlags & 0x2000bL) != 0 && itemViewProvider != null ? itemViewProvider.itemBinding : null;
        int errorSearchVisibility;
        ObservableArrayList<SearchResultViewModel> viewModelResults;
        int noResultVisibility;
        int titleVisibility;
        SearchErrorCode viewModelError;
        int searchingVisibility;
        // Skipped when only theme bits are set. Each visibility is computed under exactly the mask
        // of its later setVisibility call, so the 0 placeholders in the else branches never reach
        // a view.
        if ((dirtyFlags & 0x200ffL) != 0) {
            long errorSearchFlags = dirtyFlags & 0x20082L;
            searchingVisibility = View.GONE;
            if (errorSearchFlags != 0) {
                boolean hasErrorSearch;
                // With a null view model every flag is false: search bar layout and status layout
                // hide, the title shows, and the history container hides.
                if (viewModel != null) {
                    hasErrorSearch = viewModel.hasErrorSearch();
                } else {
                    hasErrorSearch = false;
                }
                if (errorSearchFlags != 0) {
                    dirtyFlags |= hasErrorSearch ? 0x2000000L : 0x1000000L;
                }
                errorSearchVisibility = hasErrorSearch ? View.VISIBLE : View.GONE;
            } else {
                errorSearchVisibility = 0;
            }
            long noResultFlags = dirtyFlags & 0x20042L;
            if (noResultFlags != 0) {
                boolean hasNoResult;
                if (viewModel != null) {
                    hasNoResult = viewModel.hasNoResult();
                } else {
                    hasNoResult = false;
                }
                if (noResultFlags != 0) {
                    dirtyFlags |= hasNoResult ? 0x200000L : 0x100000L;
                }
                noResultVisibility = hasNoResult ? View.VISIBLE : View.GONE;
            } else {
                noResultVisibility = 0;
            }
            // No single property id sets bit 0x2 alone, so the error and hint text refresh only
            // when the whole view model is replaced or reports id 0.
            viewModelError = (dirtyFlags & 0x20002L) != 0 && viewModel != null ? viewModel.getError() : null;
            long titleFlags = dirtyFlags & 0x20012L;
            if (titleFlags != 0) {
                boolean isTitleHidden;
                if (viewModel != null) {
                    isTitleHidden = viewModel.isTitleHidden();
                } else {
                    isTitleHidden = false;
                }
                if (titleFlags != 0) {
                    dirtyFlags |= isTitleHidden ? 0x80000L : 0x40000L;
                }
                // Inverted flag: isTitleHidden true gives GONE, false gives VISIBLE.
                titleVisibility = isTitleHidden ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x2000bL) != 0) {
                if (viewModel != null) {
                    viewModelResults = viewModel.getResults();
                } else {
                    viewModelResults = null;
                }
                // Re-points local field 0 at the current result list so its mutations call
                // onChangeViewModelHistoryActionsAndState; with a null view model the observer is
                // dropped and the adapter gets a null list.
                updateRegistration(0, viewModelResults);
            } else {
                viewModelResults = null;
            }
            long searchingFlags = dirtyFlags & 0x20022L;
            if (searchingFlags != 0) {
                boolean hasSearching;
                if (viewModel != null) {
                    hasSearching = viewModel.hasSearching();
                } else {
                    hasSearching = false;
                }
                if (searchingFlags != 0) {
                    dirtyFlags |= hasSearching ? 0x800000L : 0x400000L;
                }
                // Only true switches the history container to VISIBLE; otherwise the GONE set at
                // the top of this block stands.
                if (hasSearching) {
                    searchingVisibility = View.VISIBLE;
                }
            } else {
                searchingVisibility = 0;
            }
        } else {
            titleVisibility = 0;
            errorSearchVisibility = 0;
            searchingVisibility = 0;
            noResultVisibility = 0;
            viewModelError = null;
            viewModelResults = null;
        }
        Drawable historySubMenuBackground;
        int searchBackgroundColor;
        Drawable searchBarIconClose;
        Drawable searchStatusErrorIcon;
        Drawable searchStatusNoResultIcon;
        int retryBackgroundColor;
        int searchLoadingColor;
        int searchTextColor;
        Drawable titleBackground;
        // Each themed value is read only under its own mask (theme bit 0x4, its property bit, full
        // rebind); with a null theme colors fall back to 0 and drawables to null.
        if ((dirtyFlags & 0x3ff06L) != 0) {
            if ((dirtyFlags & 0x24004L) != 0 && themeViewModel != null) {
                searchStatusNoResultIcon = themeViewModel.getThemeDrawable(R.drawable.search_no_result);
            } else {
                searchStatusNoResultIcon = null;
            }
            if ((dirtyFlags & 0x22004L) != 0 && themeViewModel != null) {
                searchLoadingColor = themeViewModel.getSearchLoadingColor();
            } else {
                searchLoadingColor = 0;
            }
            if ((dirtyFlags & 0x28004L) != 0 && themeViewModel != null) {
                searchStatusErrorIcon = themeViewModel.getThemeDrawable(R.drawable.search_error);
            } else {
                searchStatusErrorIcon = null;
            }
            if ((dirtyFlags & 0x20104L) != 0 && themeViewModel != null) {
                searchBackgroundColor = themeViewModel.getSearchBackgroundColor();
            } else {
                searchBackgroundColor = 0;
            }
            // Unlike the other themed values, the title background is built even with a null
            // theme, using color 0, sized against mTitle with 12.0F and Corner.BOTTOM.
            if ((dirtyFlags & 0x20204L) != 0) {
                int subBarColor;
                if (themeViewModel != null) {
                    subBarColor = themeViewModel.getThemeColor(R.color.SearchSubBarColor);
                } else {
                    subBarColor = 0;
                }
                titleBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.mTitle, 12.0F, RoundedRectDrawableUtils.Corner.BOTTOM, subBarColor);
            } else {
                titleBackground = null;
            }
            // Same rounded-rectangle build as the title, sized against the bottom container and
            // colored from the quick bar item color.
            if ((dirtyFlags & 0x20804L) != 0) {
                int quickBarColor = themeViewModel != null ? themeViewModel.getThemeColor(R.color.QuickBarItemBackground) : 0;
                historySubMenuBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.mBottomContainer, 12.0F, RoundedRectDrawableUtils.Corner.BOTTOM, quickBarColor);
            } else {
                historySubMenuBackground = null;
            }
            if ((dirtyFlags & 0x20404L) != 0 && themeViewModel != null) {
                searchTextColor = themeViewModel.getSearchTextColor();
            } else {
                searchTextColor = 0;
            }
            if ((dirtyFlags & 0x21004L) != 0 && themeViewModel != null) {
                searchBarIconClose = themeViewModel.getSearchBarIconClose();
            } else {
                searchBarIconClose = null;
            }
            if ((dirtyFlags & 0x30004L) != 0 && themeViewModel != null) {
                retryBackgroundColor = themeViewModel.getThemeColor(R.color.SearchBackgroundButtonRetry);
            } else {
                retryBackgroundColor = 0;
            }
        } else {
            searchBarIconClose = null;
            titleBackground = null;
            searchTextColor = 0;
            searchStatusNoResultIcon = null;
            searchLoadingColor = 0;
            searchStatusErrorIcon = null;
            retryBackgroundColor = 0;
            searchBackgroundColor = 0;
            historySubMenuBackground = null;
        }

        // Listeners and nested scrolling depend on no changing value, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.mIcon.setOnClickListener(backClickListener);
            DataBindingExtensions.setOnClickListener(this.retryButton, retryClickListener);
            DataBindingExtensions.setNestedScrollingEnabled(this.mResultList, true);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            // The theme's close icon is drawn in mIcon, the same view whose click goes to
            // onBackClick.
            this.mIcon.setImageDrawable(searchBarIconClose);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            this.mTitle.setBackground(titleBackground);
        }
        // One theme color, property 828, drives the title, subtitle and hint text together.
        if ((dirtyFlags & 0x20404L) != 0) {
            this.mTitle.setTextColor(searchTextColor);
            this.mSubtitle.setTextColor(searchTextColor);
            this.mHintText.setTextColor(searchTextColor);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            this.mTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            // Visible only when the view model reports an error search.
            this.searchBarLayout.setVisibility(errorSearchVisibility);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.searchIconView.setImageDrawable(searchStatusErrorIcon);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // A new ColorDrawable is made on each pass where the retry color is dirty; without a
            // theme the color is 0.
            this.retryButton.setBackground(new ColorDrawable(retryBackgroundColor));
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            this.loadingView.setLoadingColor(searchLoadingColor);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            this.statusLayout.setVisibility(noResultVisibility);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            this.noResultIconView.setImageDrawable(searchStatusNoResultIcon);
        }
        if ((dirtyFlags & 0x2000bL) != 0) {
            // Rebuilds the list adapter from the provider's item binding and the current results
            // whenever the provider, view model, list contents or property 714 change.
            BindingCollectionAdapters.setAdapter(this.mResultList, BindingCollectionAdapters.toItemBinding(itemViewProviderItemBinding), Integer.valueOf(2), viewModelResults, null, 0, null, null);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
            // Refreshed when either the view model or the theme object is replaced, and receives
            // both.
            MobileSearchBindingExtensions.setHistoryHeader(this.mResultList, R.layout.search_page_history_header_mobile, themeViewModel, viewModel);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            SearchBindingExtensions.setErrorText(this.mHintText, viewModelError);
        }
        if ((dirtyFlags & 0x20104L) != 0) {
            this.mContainer.setBackground(new ColorDrawable(searchBackgroundColor));
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            // Follows hasSearching: visible only while the view model reports a search in
            // progress.
            this.mHistoryContainer.setVisibility(searchingVisibility);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            this.mBottomContainer.setBackground(historySubMenuBackground);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the back listener and 2 the retry listener. The view model is read at
        // click time, so the click reaches the model bound now, and it is dropped while none is
        // bound.
        if (sourceId == 1) {
            SearchPageViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onBackClick();
            }
        } else if (sourceId == 2) {
            SearchPageViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onRetryClick();
            }
        }
    }
    // dirty flags; bit 0x20000 forces a full rebind
    private  long mDirtyFlags = -1L;
}
