/*
 * Declares the views and bindable variables for the search page layout: an icon, title and
 * subtitle, result list, search bar, hint, menu item and three containers, plus an item view
 * provider, a theme view model and a search page view model. A subclass supplies the views already
 * found in the inflated layout. Callers set the variables through the abstract setters without
 * knowing the concrete binding class.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewfactory.search.MobileSearchResultItemViewProvider;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;
import com.fenlerix.navigation.views.search.SearchBar;

public abstract class SearchPageMobileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final ListView mResultList;
    @NonNull
    public final SearchBar mSearchBar;
    @NonNull
    public final TextView mHintText;
    @NonNull
    public final FrameLayout mContainer;
    @NonNull
    public final TextView mMenuItem;
    @NonNull
    public final LinearLayout mHistoryContainer;
    @NonNull
    public final LinearLayout mBottomContainer;
    // variables
    @Bindable
    protected MobileSearchResultItemViewProvider mItemViewProvider;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected SearchPageViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the base binding tracks. The ten views are
     * stored in the order they are passed and never reassigned.
     */
    protected SearchPageMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mIcon
        , TextView mTitle
        , TextView mSubtitle
        , ListView mResultList
        , SearchBar mSearchBar
        , TextView mHintText
        , FrameLayout mContainer
        , TextView mMenuItem
        , LinearLayout mHistoryContainer
        , LinearLayout mBottomContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = mIcon;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
        this.mResultList = mResultList;
        this.mSearchBar = mSearchBar;
        this.mHintText = mHintText;
        this.mContainer = mContainer;
        this.mMenuItem = mMenuItem;
        this.mHistoryContainer = mHistoryContainer;
        this.mBottomContainer = mBottomContainer;
    }

    /**
     * All three setters accept null. Callers use them to bind or clear the item view provider, the
     * theme and the page view model through this base type.
     */
    public abstract void setItemViewProvider(@Nullable MobileSearchResultItemViewProvider ItemViewProvider);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);
    public abstract void setViewModel(@Nullable SearchPageViewModel ViewModel);

}
