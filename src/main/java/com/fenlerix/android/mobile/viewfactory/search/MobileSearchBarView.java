/*
 * Wraps a search bar binding so callers can reach its text field and attach the page and voice
 * recognition view models after inflation. Its constructor is package-private, so instances are
 * created by the search view factory in this package.
 */
package com.fenlerix.android.mobile.viewfactory.search;

import android.widget.EditText;

import com.fenlerix.android.databinding.SearchBarMobileBinding;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;
import com.fenlerix.navigation.viewmodels.search.SearchBarView;

/**
 * Mobile search bar implementation.
 */
public class MobileSearchBarView implements SearchBarView {

    private SearchBarMobileBinding binding;

    MobileSearchBarView(SearchBarMobileBinding searchBarMobileBinding) {
        this.binding = searchBarMobileBinding;
    }

    @Override
    public EditText getEditText() {
        // Returns the bar's EditText directly, so callers read and listen to the same view the
        // layout shows.
        return binding.editText;
    }

    /**
     * Bind search page view model to search bar.
     */
    public void bindPageModel(SearchPageViewModel viewModel) {
        // Sets the page model on the bar's binding, replacing any model set before.
        binding.setPageViewModel(viewModel);
    }

    /**
     * Bind voice recognition viewmodel to search bar.
     */
    public void bindVoiceRecognitionModel(VoiceRecognitionViewModel viewModel) {
        binding.setVoiceRecognitionViewModel(viewModel);
    }

}
