package search.ui;

import android.widget.EditText;

import app.databinding.VoiceSearchBinding;
import app.models.SearchPresenter;

import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;

/**
 * Wrapper over the generated {@link VoiceSearchBinding} of the search bar.
 */
public final class SearchBarBinding {
    private VoiceSearchBinding binding;

    /**
     * Package-private, so only classes in search.ui, such as SearchViewFactory, can create this
     * wrapper.
     */
    SearchBarBinding(VoiceSearchBinding binding) {
        this.binding = binding;
    }

    public final EditText getEditText() {
        return binding.searchField;
    }

    /**
     * Assign the Presenter to be used by the Search Bar.
     * @param handler The handler attached to this bar.
     */
    public final void setSearchHandler(SearchPresenter handler) {
        // The presenter is bound as the layout's searchBarState variable, so one object serves as
        // both handler and state.
        binding.setSearchBarState(handler);
    }

    /**
     * Assign the view model in charge of voice recognition.
     * @param model The model in charge of voice recognition.
     */
    public final void setVoiceModel(VoiceRecognitionViewModel model) {
        binding.setVoiceViewModel(model);
    }
}
