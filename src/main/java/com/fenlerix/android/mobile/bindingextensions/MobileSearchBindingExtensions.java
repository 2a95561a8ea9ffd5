package com.fenlerix.android.mobile.bindingextensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.annotation.LayoutRes;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;

public class MobileSearchBindingExtensions {
    /**
     * Add the layout {@code layout} as header of listview {@code listView}
     * @param listView the {@link ListView} object
     * @param layout the header {@link LayoutRes} id
     * @param themeViewModel the theme model view object
     * @param searchPageViewModel the search page view model
     */
    @BindingAdapter({"layout", "themeViewModel", "searchPageViewModel"})
    public static void addSearchHeader(final ListView listView, final @LayoutRes int layout, final MobileThemeViewModel themeViewModel, final SearchPageViewModel searchPageViewModel) {
        // get the inflater
        LayoutInflater inflater = (LayoutInflater) listView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // if there is no header already
        if (listView.getHeaderViewsCount() == 0) {
            // inflate the layout
            ViewDataBinding binding = DataBindingUtil.h(inflater, layout, null, false);
            // and add the theme and search page variables
            binding.S2(938, themeViewModel);
            // Both variables are set before the header is added. The header keeps these instances
            // even if later calls pass different view models.
            binding.S2(819, searchPageViewModel);
            // then add that layout as header of the list view.
            listView.addHeaderView(binding.D2());
        }
    }
}
