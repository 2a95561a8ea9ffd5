/*
 * Builds the mobile search screen and standalone search bars. createSearchView makes the page
 * layout the activity's content and binds the theme, the result row provider and the page view
 * model. It then binds the same page model, plus a new voice recognition view model, to the
 * embedded search bar. That voice model is assembled from services in the application's repository
 * and from Koin. createSearchBarView only inflates and themes a bar, leaving the page and voice
 * models for the caller to bind.
 */
package com.fenlerix.android.mobile.viewfactory.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lordevia.android.preference.BonusPopupListener;
import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.databinding.SearchBarMobileBinding;
import com.fenlerix.android.databinding.SearchPageMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionUiHandler;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.navigation.activities.SearchActivity;
import com.fenlerix.navigation.viewmodels.search.SearchBarView;
import com.fenlerix.navigation.viewmodels.search.SearchView;
import com.fenlerix.navigation.viewmodels.search.SearchViewFactory;
import com.fenlerix.recognition.domain.SpeechToTextService;

import org.koin.java.KoinJavaComponent;

/**
 * Search view factory, mobile implementation.
 */
public class MobileSearchViewFactory implements SearchViewFactory {

    private MobileThemeViewModel themeViewModel;

    public MobileSearchViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public SearchView createSearchView(SearchActivity activity, DialogService dialogService, DelayedTaskService delayedTaskService, SearchPageViewModel viewModel) {

        SearchPageMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.search_page_mobile);
        binding.setThemeViewModel(themeViewModel);
        binding.setItemViewProvider(new MobileSearchResultItemViewProvider(themeViewModel));
        binding.setViewModel(viewModel);

        // binding search bar view
        MobileSearchBarView searchBarView = (MobileSearchBarView) binding.mSearchBar.getSearchBarView();
        searchBarView.bindPageModel(viewModel);

        // Both casts assume the application is a CoyoteApplication whose repository is a
        // MutableServiceRepository. Otherwise this throws ClassCastException.
        MutableServiceRepository serviceRepository = (MutableServiceRepository) ((CoyoteApplication)activity.getApplication()).getServiceRepository();
        PermissionService permissionService = serviceRepository.get(PermissionService.class);
        AsyncActivityOperationService operationService = serviceRepository.get(AsyncActivityOperationService.class);

        // The speech-to-text service comes from Koin rather than from the service repository used
        // above.
        SpeechToTextService sttService = KoinJavaComponent.get(SpeechToTextService.class);

        // The one handler is shared by the voice view model and the bonus popup listener, so the
        // dialogs and async operations of both go through the same dialogService and
        // operationService.
        VoiceRecognitionUiHandler uiHandler = new VoiceRecognitionUiHandler(dialogService, operationService);
        VoiceRecognitionViewModel vrViewModel = new VoiceRecognitionViewModel(viewModel, sttService, uiHandler, permissionService, new BonusPopupListener(uiHandler));

        searchBarView.bindVoiceRecognitionModel(vrViewModel);

        // The SearchView gets the page root and the embedded bar, which at this point already has
        // both its page and voice models bound.
        return new SearchView((ViewGroup)binding.getRoot(), binding.mSearchBar);
    }

    @Override
    public SearchBarView createSearchBarView(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // This attaches to container only when attachToParent is true. The flag also reaches the
        // layout as a binding variable.
        SearchBarMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_bar_mobile, container, attachToParent);
        binding.setThemeViewModel(themeViewModel);
        binding.setAttachToParent(attachToParent);
        // The bar returned here has neither a page model nor a voice model until bindPageModel and
        // bindVoiceRecognitionModel are called on it.
        return new MobileSearchBarView(binding);
    }
}
