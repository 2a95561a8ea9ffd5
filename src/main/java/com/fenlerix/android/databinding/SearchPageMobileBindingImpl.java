/*
 * Binds the mobile search page layout to a SearchPageViewModel, a MobileThemeViewModel and a
 * MobileSearchResultItemViewProvider, pushing their values into the seventeen views mapped from
 * the layout. Setters and property-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then updates just the views whose
 * masks match, and bit 0x20000 forces every view to refresh. The view model and theme are observed
 * through registrations 1 and 2, and the view model's item list through registration 0, which is
 * renewed on each pass that reads the items. Back and retry clicks return through onCallbackClick
 * and are forwarded to whichever view model is current at click time.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileSearchBindingExtensions;
import com.fenlerix.android.mobile.viewfactory.search.MobileSearchResultItemViewProvider;
import com.fenlerix.coyote.maps.services.search.SearchBindingExtensions;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.navigation.views.search.SearchBar;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Acts as its own OnClickListener.Listener, so both click listeners share onCallbackClick, which
 * tells them apart by source id.
 */
public class SearchPageMobileBindingImpl extends SearchPageMobileBinding implements OnClickListener.Listener {

    /**
     * Maps resource ids to slots in the bindings array, so mapBindings places the search bar at
     * slot 15 and the status view at slot 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // one bit per observed variable or property; 0x20000 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created once with source id 1, so clicks on mIcon reach case 1 of onCallbackClick; it is
     * attached to the view only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mBackClickListener;
    /**
     * Created once with source id 2 and attached to mRetryButton on a full rebind, so retry clicks
     * reach case 2 of onCallbackClick.
     */
    @Nullable
    private final View.OnClickListener mRetryClickListener;
    @NonNull
    private final Button mRetryButton;
    @NonNull
    private final ImageView mErrorImage;
    /**
     * Slot 10; executeBindings drives its visibility from viewModel.shouldDisplayErrorPage().
     */
    @NonNull
    private final LinearLayout mHistoryContainer2;
    @NonNull
    private final ImageView mNoResultImage;
    /**
     * Slot 7; its visibility follows shouldDisplayNoResultsPage, so it becomes GONE whenever the
     * view model is null at bind time.
     */
    @NonNull
    private final LinearLayout mResultsContainer;
    /**
     * Slot 6; only its loading color is bound, taken from the theme's spinner color.
     */
    @NonNull
    private final LoadingView mLoadingView;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 15);
        sViewsWithIds.put(R.id.status, 16);
    }
    public SearchPageMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are mapped from the layout, so indices 0 to 16 of the bindings array are
        // all valid in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private SearchPageMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registrations used here: 0 for the item list, 1 for
        // the view model and 2 for the theme, matching the updateRegistration calls below.
        super(bindingComponent, root, 3, (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (ListView) bindings[14]
            , (SearchBar) bindings[15]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.mIcon.setTag(null);
        this.mTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mHistoryContainer2 = (LinearLayout) bindings[10];
        this.mHistoryContainer2.setTag(null);
        this.mErrorImage = (ImageView) bindings[11];
        this.mErrorImage.setTag(null);
        this.mRetryButton = (Button) bindings[13];
        this.mRetryButton.setTag(null);
        this.mLoadingView = (LoadingView) bindings[6];
        this.mLoadingView.setTag(null);
        this.mResultsContainer = (LinearLayout) bindings[7];
        this.mResultsContainer.setTag(null);
        this.mNoResultImage = (ImageView) bindings[8];
        this.mNoResultImage.setTag(null);
        this.mSubtitle.setTag(null);
        this.mResultList.setTag(null);
        this.mHintText.setTag(null);
        this.mContainer.setTag(null);
        this.mHistoryContainer.setTag(null);
        this.mBottomContainer.setTag(null);
        // Storing this binding under the dataBinding tag id lets the data binding library find the
        // binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mBackClickListener = new OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the full rebind it requests attaches
        // non-null listeners.
        mRetryClickListener = new OnClickListener(this, 2);
        // Schedules the first bind with the full-rebind bit, which makes every block in
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any finer bits, which loses nothing because
                // 0x20000 appears in every mask tested by executeBindings.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a property change since the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
            if (1005 == variableId) {
                setItemViewProvider((MobileSearchResultItemViewProvider) variable);
            }
            else if (819 == variableId) {
                setViewModel((SearchPageViewModel) variable);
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
    public void setViewModel(@Nullable SearchPageViewModel ViewModel) {
        // Moves registration 1 to the new view model, so its property changes arrive through
        // onFieldChange with local id 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model mask, so replacing the view model refreshes all
            // view-model-driven views, the item adapter, the error message and the history header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registration 2 makes the new theme's property changes arrive through onFieldChange with
        // local id 2.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x4 is in every theme mask, so a new theme recomputes every color, icon and
            // background as well as the history header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setItemViewProvider(@Nullable MobileSearchResultItemViewProvider ItemViewProvider) {
        // The provider is not registered for changes, so only replacing it through this setter
        // (bit 0x8) rebuilds the list adapter with its itemBinding.
        this.mItemViewProvider = ItemViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots; a true result tells the base class a
        // rebind is needed, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewProviderItems((ObservableArrayList<SearchResultViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((SearchPageViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewProviderItems(ObservableArrayList<SearchResultViewModel> ItemViewProviderItems, int fieldId) {
        // The list registered here comes from viewModel.getItems() in executeBindings; a change
        // reported with field id 0 sets bit 0x1, which reruns only the adapter block (mask
        // 0x2000b).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // maps the view model's property ids to the dirty bits read in executeBindings()
    private boolean onChangeViewModel(SearchPageViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so every view-model-driven
        // view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 417) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 411) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 714) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // maps the theme's property ids to the dirty bits read in executeBindings()
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the theme, so every theme value is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 804) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 926) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 828) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 839) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 948) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 818) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 812) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 803) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter on another thread cannot swap it
        // between reads within one pass.
        MobileSearchResultItemViewProvider itemViewProvider = mItemViewProvider;
        SearchPageViewModel viewModel = mViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        OnItemBind itemViewProviderItemBinding = null;
        // View.VISIBLE is 0, but each visibility is reassigned before use; with a null view model
        // the flags read false, so the error, no-results and history containers become GONE and
        // the title stays VISIBLE.
        int errorContainerVisibility = 0;
        int noResultsContainerVisibility = 0;
        int titleVisibility = 0;
        int historyContainerVisibility = 0;
        SearchErrorCode viewModelErrorCode = null;
        ObservableArrayList<SearchResultViewModel> viewModelItems = null;

        // Mask 0x2000b means the provider (0x8), the view model (0x2) or the item list (0x1)
        // changed, or a full rebind; a null provider leaves the item binding null.
        if ((dirtyFlags & 0x2000bL) != 0 && itemViewProvider != null) {
            // read itemViewProvider.itemBinding
            itemViewProviderItemBinding = itemViewProvider.itemBinding;
        }
        // 0x200ff gathers every view-model bit, so a single test skips the whole block when only
        // theme bits are dirty.
        if ((dirtyFlags & 0x200ffL) != 0) {
            if ((dirtyFlags & 0x20082L) != 0) {
                boolean viewModelShouldDisplayErrorPage = false;
                if (viewModel != null) {
                    // read viewModel.shouldDisplayErrorPage
                    viewModelShouldDisplayErrorPage = viewModel.shouldDisplayErrorPage();
                }
                if (viewModelShouldDisplayErrorPage) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read viewModel.shouldDisplayErrorPage ? VISIBLE : GONE
                errorContainerVisibility = viewModelShouldDisplayErrorPage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20042L) != 0) {
                boolean viewModelShouldDisplayNoResultsPage = false;
                if (viewModel != null) {
                    // read viewModel.shouldDisplayNoResultsPage
                    viewModelShouldDisplayNoResultsPage = viewModel.shouldDisplayNoResultsPage();
                }
                if (viewModelShouldDisplayNoResultsPage) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // read viewModel.shouldDisplayNoResultsPage ? VISIBLE : GONE
                noResultsContainerVisibility = viewModelShouldDisplayNoResultsPage ? View.VISIBLE : View.GONE;
            }
            // errorCode has no property bit of its own, so it is reread only when the view model
            // is replaced, on field id 0, or on a full rebind.
            if ((dirtyFlags & 0x20002L) != 0 && viewModel != null) {
                // read viewModel.errorCode
                viewModelErrorCode = viewModel.getErrorCode();
            }
            if ((dirtyFlags & 0x20012L) != 0) {
                boolean viewModelShouldHideSearchBar = false;
                if (viewModel != null) {
                    // read viewModel.shouldHideSearchBar
                    viewModelShouldHideSearchBar = viewModel.shouldHideSearchBar();
                }
                if (viewModelShouldHideSearchBar) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read viewModel.shouldHideSearchBar ? GONE : VISIBLE
                titleVisibility = viewModelShouldHideSearchBar ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2000bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering again on each pass that reads the items moves observation to the
                // current list; null is passed when there is no view model.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x20022L) != 0) {
                boolean viewModelShouldDisplayHistoryPage = false;
                if (viewModel != null) {
                    // read viewModel.shouldDisplayHistoryPage
                    viewModelShouldDisplayHistoryPage = viewModel.shouldDisplayHistoryPage();
                }
                if (viewModelShouldDisplayHistoryPage) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                // read viewModel.shouldDisplayHistoryPage ? VISIBLE : GONE
                historyContainerVisibility = viewModelShouldDisplayHistoryPage ? View.VISIBLE : View.GONE;
            }
        }

        // With a null theme these stay 0 or null: ColorDrawable(0) is fully transparent, text
        // color 0 is transparent, and null drawables clear the images.
        Drawable noResultIcon = null;
        int spinnerColor = 0;
        Drawable errorPageIcon = null;
        int pageBackgroundColor = 0;
        Drawable titleBackground = null;
        Drawable bottomContainerBackground = null;
        int textColor = 0;
        Drawable searchBackIcon = null;
        int retryBackgroundColor = 0;

        // 0x3ff06 covers theme bits 0x100 through 0x10000, the view-model and theme replacement
        // bits and 0x20000, so one test skips the whole block when only view-model properties
        // changed.
        if ((dirtyFlags & 0x3ff06L) != 0) {
            if ((dirtyFlags & 0x24004L) != 0 && themeViewModel != null) {
                // read themeViewModel.getDrawable(R.drawable.search_no_result)
                noResultIcon = themeViewModel.getDrawable(R.drawable.search_no_result);
            }
            if ((dirtyFlags & 0x22004L) != 0 && themeViewModel != null) {
                // read themeViewModel.spinnerColor
                spinnerColor = themeViewModel.getSpinnerColor();
            }
            if ((dirtyFlags & 0x28004L) != 0 && themeViewModel != null) {
                // read themeViewModel.getDrawable(R.drawable.search_error)
                errorPageIcon = themeViewModel.getDrawable(R.drawable.search_error);
            }
            if ((dirtyFlags & 0x20104L) != 0 && themeViewModel != null) {
                // read themeViewModel.pageBackgroundColor
                pageBackgroundColor = themeViewModel.getPageBackgroundColor();
            }
            // Unlike the guarded reads around it, this rounded drawable is built even with a null
            // theme, in that case using color 0.
            if ((dirtyFlags & 0x20204L) != 0) {
                int themeViewModelSearchSubBarColor = 0;
                if (themeViewModel != null) {
                    // read themeViewModel.getColor(R.color.SearchSubBarColor)
                    themeViewModelSearchSubBarColor = themeViewModel.getColor(R.color.SearchSubBarColor);
                }
                titleBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.mTitle, 12.0F, RoundedRectDrawableUtils.Corner.BOTTOM, themeViewModelSearchSubBarColor);
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                int themeViewModelQuickBarItemBackground = 0;
                if (themeViewModel != null) {
                    // read themeViewModel.getColor(R.color.QuickBarItemBackground)
                    themeViewModelQuickBarItemBackground = themeViewModel.getColor(R.color.QuickBarItemBackground);
                }
                // Same bottom-rounded shape as the title background, of radius 12, but colored for
                // mBottomContainer.
                bottomContainerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.mBottomContainer, 12.0F, RoundedRectDrawableUtils.Corner.BOTTOM, themeViewModelQuickBarItemBackground);
            }
            if ((dirtyFlags & 0x20404L) != 0 && themeViewModel != null) {
                // read themeViewModel.textColor
                textColor = themeViewModel.getTextColor();
            }
            if ((dirtyFlags & 0x21004L) != 0 && themeViewModel != null) {
                // read themeViewModel.searchBackIcon
                searchBackIcon = themeViewModel.getSearchBackIcon();
            }
            if ((dirtyFlags & 0x30004L) != 0 && themeViewModel != null) {
                // read themeViewModel.getColor(R.color.SearchBackgroundButtonRetry)
                retryBackgroundColor = themeViewModel.getColor(R.color.SearchBackgroundButtonRetry);
            }
        }

        // Listeners and nested scrolling never change, so they are applied only on a full rebind,
        // the first one included.
        if ((dirtyFlags & 0x20000L) != 0) {
                this.mIcon.setOnClickListener(mBackClickListener);
                DataBindingExtensions.setOnClickListener(this.mRetryButton, mRetryClickListener);
                DataBindingExtensions.setNestedScrollingEnabled(this.mResultList, true);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
                this.mIcon.setImageDrawable(searchBackIcon);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
                this.mTitle.setBackground(titleBackground);
        }
        if ((dirtyFlags & 0x20404L) != 0) {
                this.mTitle.setTextColor(textColor);
                this.mSubtitle.setTextColor(textColor);
                this.mHintText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
                this.mTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
                // mHistoryContainer2 takes the error-page visibility computed above.
                this.mHistoryContainer2.setVisibility(errorContainerVisibility);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
                this.mErrorImage.setImageDrawable(errorPageIcon);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
                // A new ColorDrawable wrapping the theme's retry color is created each time this
                // block runs.
                this.mRetryButton.setBackground(new ColorDrawable(retryBackgroundColor));
        }
        if ((dirtyFlags & 0x22004L) != 0) {
                this.mLoadingView.setLoadingColor(spinnerColor);
        }
        if ((dirtyFlags & 0x20042L) != 0) {
                this.mResultsContainer.setVisibility(noResultsContainerVisibility);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
                this.mNoResultImage.setImageDrawable(noResultIcon);
        }
        if ((dirtyFlags & 0x2000bL) != 0) {
                // toItemBinding wraps the provider's OnItemBind; the items list is null when no
                // view model is set.
                BindingCollectionAdapters.setAdapter(this.mResultList, BindingCollectionAdapters.toItemBinding(itemViewProviderItemBinding), 2, viewModelItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
                // Runs when the view model or the theme is replaced, not on single theme property
                // changes, and hands both objects to the header helper.
                MobileSearchBindingExtensions.setHistoryHeader(this.mResultList, R.layout.search_page_history_header_mobile, themeViewModel, viewModel);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
                // Receives a null error code when the view model is null.
                SearchBindingExtensions.setErrorMessage(this.mHintText, viewModelErrorCode);
        }
        if ((dirtyFlags & 0x20104L) != 0) {
                this.mContainer.setBackground(new ColorDrawable(pageBackgroundColor));
        }
        if ((dirtyFlags & 0x20022L) != 0) {
                // The history container's visibility follows shouldDisplayHistoryPage, and it
                // becomes GONE when the view model is null at bind time.
                this.mHistoryContainer.setVisibility(historyContainerVisibility);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
                this.mBottomContainer.setBackground(bottomContainerBackground);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 for the back icon, 2 for the
        // retry button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchPageViewModel viewModel = mViewModel;


                // A back click that comes before a view model is set, or after it is cleared, is
                // dropped instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                SearchPageViewModel viewModel_1 = mViewModel;


                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {



                    // Retry goes to the view model current at click time, not the one bound when
                    // the listener was attached.
                    viewModel_1.onRetryClicked();
                }
                break;
            }
        }
    }
}
