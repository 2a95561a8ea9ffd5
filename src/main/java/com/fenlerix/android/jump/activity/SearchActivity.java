/*
 * Runs the destination search screen. onCreate enables contact search or requests the contacts
 * permission, builds a chain of searchers over favorites, recents, the search service and the
 * analyzer engine, and wraps them in a DefaultSearchPageModel and a SearchPageViewModel. Intent
 * extras choose the search type and the initial query. When a result is picked, the search type
 * decides whether it goes back to the caller, opens as a route or is saved as a home or work
 * favorite. The view model's listeners are registered in onResume and removed in onPause.
 */
package com.fenlerix.android.jump.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback;

import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.services.destination.DefaultDistanceComputerService;
import com.fenlerix.android.icoyote.services.search.ContactSearchService;
import com.fenlerix.android.jump.activity.search.DefaultSpecialCommandHandler;
import com.fenlerix.android.jump.activity.settings.PermissionHelper2;
import com.fenlerix.android.jump.activity.settings.SupportedPermission;
import com.fenlerix.android.jump.service.DestinationConverter;
import com.fenlerix.android.jump.service.SearchResultConverter;
import com.fenlerix.android.jump.view.component.SearchBar;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.ui.intent.FavoriteIntent;
import com.fenlerix.android.view.dialog.CoyoteDialogConfiguration;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.viewModel.search.DefaultSearchPageModel;
import com.fenlerix.androidCommons.viewModel.search.HistorySearcher;
import com.fenlerix.androidCommons.viewModel.search.MinLengthSearcher;
import com.fenlerix.androidCommons.viewModel.search.MixedSearcher;
import com.fenlerix.androidCommons.viewModel.search.RefinedSearcher;
import com.fenlerix.androidCommons.viewModel.search.SearchEngine;
import com.fenlerix.androidCommons.viewModel.search.SearchPageViewModel;
import com.fenlerix.androidCommons.viewModel.search.SearchPageViewModel.SearchPageViewModelListener;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.repositories.recent.RecentDestinationRepository;
import com.fenlerix.coyote.services.connectivity.ConnectivityService;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.search.DelayableSearchService;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.library.common.model.destination.DestinationModel;

import java.util.Collections;

public class SearchActivity extends MenuActivity implements OnRequestPermissionsResultCallback, SearchPageViewModelListener {
    /**
     * Defaults to ITINERARY and is replaced by the serializable typeOfSearch extra when that extra
     * is present.
     */
    private SearchType searchType = SearchType.ITINERARY;

    private SearchBar searchBar;
    /**
     * Lets onResume skip cancelling the refinement the first time, so the query taken from the
     * intent extras is kept.
     */
    private boolean firstResume = true;
    private FavoriteRepository favoriteRepository;
    private DefaultSearchPageModel searchPageModel;
    private SearchPageViewModel searchViewModel;

    @Override
    protected final int getLayoutResId() {
        return -1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ICoyoteNewApplication application = (ICoyoteNewApplication) getApplication();
        ServiceRepository serviceRepository = application.getServiceRepository();
        this.favoriteRepository = serviceRepository.getService(FavoriteRepository.class);

        PermissionHelper2 permissionHelper2 = serviceRepository.getService(PermissionHelper2.class);
        // This check runs before super.onCreate. Contact search is enabled here only when the
        // permission is already granted; otherwise PermissionRequestCallback receives the outcome
        // of the request.
        if(permissionHelper2.isPermissionGranted(SupportedPermission.READ_CONTACTS)) {
            // we have contacts permission, we can enable contact search
            serviceRepository.getService(ContactSearchService.class).setEnabled(true);
        } else {
            // we do not have contacts permission, request user
            permissionHelper2.requestPermissions(
                    Collections.singletonList(SupportedPermission.READ_CONTACTS),
                    new PermissionRequestCallback(this)
            );
        }

        super.onCreate(savedInstanceState);

        // create a search for the search page
        final DelayableSearchService searchService = serviceRepository.getService(DelayableSearchService.class);
        final SearchEngine analyzerSearch = serviceRepository.getService(SearchEngine.class);
        serviceRepository.getService(DelayedTaskService.class);
        final DialogService dialogService = serviceRepository.getService(DialogService.class);
        final FavoriteRepository favoriteRepository = serviceRepository.getService(FavoriteRepository.class);
        final RecentDestinationRepository recentDestinationRepository = serviceRepository.getService(RecentDestinationRepository.class);

        final ConnectivityService connectivityService = serviceRepository.getService(ConnectivityService.class);

        // Favorites and recents feed both the history searcher and the page model.
        // MinLengthSearcher is given the mixed searcher over the search service together with the
        // history searcher, and the refined searcher uses the analyzer engine.
        FavoriteAndRecentSource favoriteAndRecentSource = new FavoriteAndRecentSource(favoriteRepository, recentDestinationRepository);
        HistorySearcher historySearcher = new HistorySearcher(favoriteAndRecentSource);
        MixedSearcher mixedSearcher = new MixedSearcher(searchService);
        MinLengthSearcher minLengthSearcher = new MinLengthSearcher(mixedSearcher, historySearcher);
        RefinedSearcher refinedSearcher = new RefinedSearcher(analyzerSearch);

        // The page model also gets a special-command handler bound to this activity, plus the
        // favorite repository.
        searchPageModel = new DefaultSearchPageModel(new DefaultSpecialCommandHandler(this), minLengthSearcher, refinedSearcher, favoriteAndRecentSource, favoriteRepository);

        Bundle extras = getIntent().getExtras();
        String parkingSearchText = getString(R.string.search_parking_search_text);
        // Without extras no initial search is started. FIND_PARKING, set by setFindParkingExtra,
        // starts a search with the localized parking text; otherwise the searchText extra is
        // refined, or an empty string when the extra is absent.
        if (extras != null) {
            SearchType searchType = (SearchType) extras.getSerializable("typeOfSearch");
            if (searchType != null) {
                this.searchType = searchType;
            }
            if (extras.getBoolean("FIND_PARKING", false)) {
                searchPageModel.startSearch(parkingSearchText);
            } else {
                String searchText = extras.getString("searchText");
                if (searchText == null) {
                    searchText = "";
                }
                searchPageModel.refineSearch(searchText);
            }
        }

        // The view model is built after the initial search was started on the page model, and it
        // receives the same parking text.
        this.searchViewModel = new SearchPageViewModel(searchPageModel, connectivityService, favoriteRepository, new DefaultDistanceComputerService(), parkingSearchText);
        searchViewModel.setListener(this);
        this.searchBar = application.getViewFactoryProvider().getViewFactory().getSearchViewFactory().create(this, dialogService, searchViewModel).getSearchBar();
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.SEARCH;
    }

    /**
     * Converts the item to a Destination and saves it as a favorite with an empty name; a null
     * from createFavorite counts as failure. A persistent dialog reports the outcome and finishes
     * the activity when dismissed, and a matching sound plays.
     */
    private void addFavorite(DestinationModel item, DestinationModel.FavoriteType itemType) {
        Favorite.FavoriteType type = DestinationConverter.toFavoriteType(itemType);
        Destination destination = DestinationConverter.toDestination(item);
        Favorite favorite = favoriteRepository.createFavorite(destination, "", type);
        boolean result = favorite != null;
        CoyoteApplication application = ((CoyoteApplication) this.getApplicationContext());
        DialogBuilder dialogBuilder = application.getServiceRepository().get(DialogService.class).createDialogBuilder();
        dialogBuilder.setPersistent(true)
                .setType(result ? DialogType.MESSAGE : DialogType.ERROR)
                .setMessage(result ? R.string.favorite_successfully_added : R.string.favorite_not_added)
                .setPositiveButton("validate_button")
                .setDisplayDuration(CoyoteDialogConfiguration.shortDisplayDuration)
                .setOnDismiss(() -> finish());
        application.getServiceRepository().get(AsyncActivityOperationService.class).execute(dialogBuilder.build());
        if (result) {
            CoyoteSoundController.playBipThx();
        } else {
            CoyoteSoundController.playBipBadNews();
        }

        // The favorite broadcast is sent whether or not saving succeeded.
        CustomLocalBroadcastManager.getInstance().sendBroadcast(new FavoriteIntent(itemType));
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.searchBar.resume();

        // On later resumes, such as returning from route detail, any refinement in progress is
        // cancelled.
        if (!firstResume) {
            searchPageModel.cancelRefinement();
        }

        firstResume = false;
        // Paired with unregisterListeners in onPause, so the view model only notifies while the
        // screen is in the foreground.
        searchViewModel.registerListeners();
    }

    @Override
    protected void onPause() {
        this.searchBar.pause();
        searchViewModel.unregisterListeners();

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Forward the back press unless the application already handled it
        if(!((ICoyoteNewApplication) getApplication()).getBackPressInterceptor().interceptBackPress())
            this.searchViewModel.onBack();
    }

    @Override
    protected final boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * Called by the view model once it decides that back should leave the screen.
     */
    @Override
    public final void onBackRequested() {
        this.finish();
    }

    /**
     * FAVORITE returns the converted DestinationModel to the caller under the destination extra
     * with RESULT_OK and finishes. ITINERARY opens route detail for the result's destination and
     * keeps this screen. FAVORITE_HOME and FAVORITE_WORK save the result as that favorite type and
     * finish once the dialog is dismissed.
     */
    @Override
    public final void onResultSelected(SearchResult item) {
        DestinationModel destinationModel = SearchResultConverter.toDestinationModel(item);
        switch (searchType) {
            case FAVORITE:
                Intent intent = new Intent();
                intent.putExtra("destination", destinationModel);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case ITINERARY:
                DefaultActivityHelper.showRouteDetail(this, item.getDestination(), true, false);
                break;
            case FAVORITE_HOME:
                addFavorite(destinationModel, DestinationModel.FavoriteType.HOME);
                break;
            case FAVORITE_WORK:
                addFavorite(destinationModel, DestinationModel.FavoriteType.WORK);
                break;
        }
    }

    @Override
    public final void onResultOptions(SearchResult result) {
        // Opens destination details for the result without finishing the search screen.
        DefaultActivityHelper.showDestinationDetails(this, result.getDestination());
    }
    /**
     * Marks an intent so that this activity, when launched with it, starts a parking search in
     * onCreate.
     */
    public static void setFindParkingExtra(Intent itineraryIntent) {
        itineraryIntent.putExtra("FIND_PARKING", true);
    }

}
