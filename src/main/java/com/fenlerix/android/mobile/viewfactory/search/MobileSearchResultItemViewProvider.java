/*
 * Holds the item binding that the search page layout uses for each SearchResultViewModel row,
 * built once with the theme view model.
 */
package com.fenlerix.android.mobile.viewfactory.search;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchResultViewModel;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import search.SearchResultItemBind;

/**
 * Search result item view provider.
 */
public class MobileSearchResultItemViewProvider {

    /**
     * Public, so layout expressions can read it directly as a field.
     */
    public OnItemBind<SearchResultViewModel> itemBinding;

    public MobileSearchResultItemViewProvider(MobileThemeViewModel themeViewModel) {
        itemBinding = new SearchResultItemBind(themeViewModel);
    }
}
