/*
 * Builds the mobile search UI through data binding. createSearchBar inflates a standalone bar into
 * a container. createSearchPage sets the activity content to the search page and binds the theme
 * resources, item binder and presenter. It then wires the embedded bar to the same presenter and
 * to a voice recognition model whose services come from Koin. It returns a holder around the
 * page's search bar view.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import alert.MapThemeResources;
import app.activityrequest.RequestDispatcher;
import app.databinding.SearchBinding;
import app.databinding.VoiceSearchBinding;
import app.models.SearchPresenter;
import app.search.holders.SearchBarHolder;
import app.search.holders.SearchHolderFactory;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionDialogController;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.navigation.activities.SearchActivity;
import com.fenlerix.navigation.views.search.SearchBar;
import com.fenlerix.recognition.domain.SpeechToTextService;

import dialog.DialogHost;

import org.koin.java.KoinJavaComponent;

/**
 * SearchHolderFactory building the mobile search layouts.
 */
public final class SearchViewFactory implements SearchHolderFactory {
    private MapThemeResources dependency;

    public SearchViewFactory(MapThemeResources dep) {
        this.dependency = dep;
    }

    public final SearchBarBinding createSearchBar(LayoutInflater inflater,
                                                  ViewGroup container,
                                                  boolean enable) {
        // With attachToParent set to true, the inflated bar is already added to the container on
        // return.
        VoiceSearchBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.search_bar_mobile, container, true);

        binding.setStyleProvider(this.dependency);
        binding.setSearchEnabled(enable);

        return new SearchBarBinding(binding);
    }

    @Override
    public final SearchBarHolder createSearchPage(SearchActivity activity,
                                                  DialogHost dialogHost,
                                                  SearchPresenter presenter) {
        SearchBinding binding =
                DataBindingUtil.setContentView(activity, R.layout.search_page_mobile);
        binding.setViewModel(this.dependency);

        // Each page gets a new holder, and so a new item binder, that shares the page's theme
        // resources.
        binding.setSearchModel(new SearchItemBinderHolder(dependency));

        binding.setPresenter(presenter);


        // The search bar view exposes the binding wrapper of its own layout
        SearchBarBinding barBinding =  binding.searchBar.getSearchView();

        barBinding.setSearchHandler(presenter);
        // These lookups use the global Koin container, so all three types must be registered there
        // before a search page is built.
        PermissionService permission = KoinJavaComponent.get(PermissionService.class);
        RequestDispatcher dispatcher = KoinJavaComponent.get(RequestDispatcher.class);
        SpeechToTextService service = KoinJavaComponent.get(SpeechToTextService.class);

        // The same controller shows the voice dialogs and, through the method reference below, the
        // permission-denied fallback.
        VoiceRecognitionDialogController controller = new VoiceRecognitionDialogController(dialogHost, dispatcher);
        // Without the microphone permission, the fallback is the controller's permission-denied dialog.
        VoiceRecognitionViewModel model = new VoiceRecognitionViewModel(presenter, service, controller, permission, controller::showPermissionDeniedDialog);
        barBinding.setVoiceModel(model);

        ViewGroup parent = (ViewGroup) binding.getRoot();
        SearchBar bar = binding.searchBar;
        // The holder wraps the SearchBar view itself, not the SearchBarBinding wrapper configured
        // above.
        return new SearchBarHolder(bar);
    }
}
