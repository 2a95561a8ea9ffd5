/*
 * Holds the view references and the two bindable inputs, a search result and a theme model, for
 * one search suggestion row that SearchSuggestionItemMobileBindingImpl fills and writes.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;

public abstract class SearchSuggestionItemMobileBinding extends ViewDataBinding {
    /**
     * Set only through the subclass setters, which also register each input for change callbacks.
     */
    @Bindable
    protected SearchResultViewModel mSearchResult;
    @Bindable
    protected MobileThemeViewModel mThemeModel;

    @NonNull
    public final ImageView searchItemLeftIcon;
    @NonNull
    public final TextView searchItemPrimaryContent;
    @NonNull
    public final TextView searchItemSecondaryContent;
    @NonNull
    public final LinearLayout searchSuggestionItemContainer;
    /**
     * Views arrive already located by the subclass; _localFieldCount tells the base class how many
     * observable inputs to track.
     */
    protected SearchSuggestionItemMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView searchItemLeftIcon, TextView searchItemPrimaryContent, TextView searchItemSecondaryContent, LinearLayout searchSuggestionItemContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchItemLeftIcon = searchItemLeftIcon;
        this.searchItemPrimaryContent = searchItemPrimaryContent;
        this.searchItemSecondaryContent = searchItemSecondaryContent;
        this.searchSuggestionItemContainer = searchSuggestionItemContainer;
    }
}
