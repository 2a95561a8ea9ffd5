/*
 * Search screen whose selected result is used according to SearchType: starting navigation,
 * returning it to the caller, or saving it as the home or work favorite. onCreate builds the
 * search pipeline and SearchPresenter only when the retained SearchViewModel has no presenter yet,
 * so a recreated activity reuses the existing one. The activity then registers itself as the
 * presenter's listener and gets its search bar from the navigation view factory. Lifecycle
 * callbacks are forwarded to the presenter, which calls back into onResultSelected, onResultAction
 * and onRefinedSearch.
 */
package com.fenlerix.navigation.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.audio2.BeepPlayer
import checks.DistanceChecker
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.jump.activity.MenuActivity
import com.fenlerix.android.ui.intent.FavoriteIntent
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.audio.utils.BeepEnum
import com.fenlerix.coyote.commons.Address
import com.fenlerix.coyote.maps.views.search.SearchPageModelImpl
import com.fenlerix.coyote.model.favorites.FavoritesManager
import com.fenlerix.coyote.services.destination.DefaultDestination
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.coyote.services.search.DelayableSearchService
import com.fenlerix.coyote.services.search.SearchResult
import com.fenlerix.library.common.model.destination.DestinationModel
import com.fenlerix.navigation.R
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory
import com.fenlerix.navigation.views.search.SearchBar
import drawable.cache.DebugUrlHandler
import app.navigation3.DestinationManager
import dialog.DialogDefaults
import dialog.DialogHost
import app.destination.recent2.DestinationDistanceCalculator
import app.mapper.DestinationMapper.toFavoriteType
import app.search.RecentSearchProvider
import com.fenlerix.coyote.maps.services.utils.MapErrorService
import app.destination.DestinationMapper
import app.network3.NetworkStateMonitor
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.position.speed.PositionService
import app.destination.recent.RecentDestinationStore
import app.activityrequest.RequestDispatcher
import app.concurrent.scheduling.TaskScheduler
import app.searchmodel.SearchModel
import app.models.SearchPresenter
import app.models.SearchViewModel
import app.searchresult.HistorySearchState
import app.searchresult.MixedSearchState
import searchstate.RemoteSearchState
import com.fenlerix.coyote.maps.services.search.SearchEngine
import app.searchresult.SearchResultPicker
import app.searchresult.ThresholdSearchState

class SearchActivity : MenuActivity(), SearchPresenter.SearchListener {

    /**
     * Read from the "typeOfSearch" extra in onCreate. Without that extra the field keeps
     * ITINERARY.
     */
    enum class SearchType {
        ITINERARY, FAVORITE, FAVORITE_HOME, FAVORITE_WORK
    }

    // Decides what a selected search result is used for.
    private var searchType: SearchType = SearchType.ITINERARY

    /**
     * Nullable because it is assigned only at the end of onCreate. onPause and onResume reach it
     * through safe calls.
     */
    private var searchBar: SearchBar? = null
    /**
     * Set in onCreate before any lifecycle method uses it; onPause, onResume and onDestroy assume
     * it is initialized.
     */
    private lateinit var viewModel: SearchPresenter

    /**
     * The result is mapped to a DestinationModel up front. Only the three favorite branches use
     * that model.
     */
    override fun onResultSelected(result: SearchResult) {
        val mapper: DestinationMapper = get()
        val model = mapper.toModel(result.destination)
        when (searchType) {
            SearchType.ITINERARY -> {
                // For a contact result, the address is labelled with the contact name instead of
                // the address name. FinishOnResultCallback closes this screen once the started
                // route activity returns anything but RESULT_CANCELED.
                val application: CoyoteApplication = application as CoyoteApplication
                val destinationManager: DestinationManager = application.get()
                destinationManager.navigateTo(
                    DefaultDestination(
                        Address(
                            if (result.isContact) result.name else result.destination.address.name,
                            result.destination.address.line1,
                            result.destination.address.line2,
                            result.destination.address.addressId,
                            result.destination.address.poiType
                        ),
                        result.destination.position),
                    FinishOnResultCallback(this))
            }
            // Hands the chosen model back to the caller under the "destination" key with
            // RESULT_OK, then closes.
            SearchType.FAVORITE -> {
                val intent = Intent()
                intent.putExtra("destination", model)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Home and work differ only in the FavoriteType handed to addFavorite.
            SearchType.FAVORITE_HOME -> {
                addFavorite(model, DestinationModel.FavoriteType.HOME)
            }
            SearchType.FAVORITE_WORK -> {
                addFavorite(model, DestinationModel.FavoriteType.WORK)
            }
        }
    }


    /**
     * For a favorite result, the matching Favorite is looked up first; if FavoritesManager returns
     * null, nothing happens. Any other result goes to addDestination with no result listener.
     */
    override fun onResultAction(result: SearchResult) {
        val destinationManager: DestinationManager = get()
        when (result.isFavorite) {
            true -> {
                get<FavoritesManager>().getFavoriteForDestination(
                    result.destination
                )?.let {
                    destinationManager.addFavorite(it)
                }
            }
            false -> {
                destinationManager.addDestination(result.destination, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: CoyoteApplication = application as CoyoteApplication
        val delayableSearchService : DelayableSearchService = get()
        val searchApi : SearchEngine = get()
        val scheduler: TaskScheduler = get()
        val dialogHost: DialogHost = get()

        // Koin's viewModel delegate gives a ViewModel that survives configuration changes. That
        // retention is why the presenter is kept in it.
        val persistantSearchPageViewModel: SearchViewModel by viewModel()

        // callback is null only on the ViewModel's first creation. Only then are the search states
        // built and the intent extras used to start a search.
        if (persistantSearchPageViewModel.callback == null) {
            val favoritesManager: FavoritesManager = get()
            val recentDestinationStore: RecentDestinationStore = get()
            val connectionMonitor: NetworkStateMonitor = get()
            val positionService :PositionService = get()
            val mapErrorService: MapErrorService = get()
            // The same recentResultsProvider feeds both the history state and SearchPageModelImpl,
            // so both read the same recent and favorite entries.
            val recentResultsProvider =
                RecentSearchProvider(
                    favoritesManager,
                    recentDestinationStore,
                    20
                )
            val historySearchState =
                HistorySearchState(
                    recentResultsProvider
                )
            val mixedSearchState = MixedSearchState(delayableSearchService)
            // ThresholdSearchState is given the mixed delayable-search state and the history state
            // as its two alternatives.
            val thresholdSearchState =
                ThresholdSearchState(
                    mixedSearchState,
                    historySearchState,
                    3
                )
            val remoteSearchState = RemoteSearchState(searchApi)
            // The page model combines the threshold state, a remote state backed by SearchEngine,
            // the recent provider and the favorites.
            val searchEngine =
                SearchPageModelImpl(
                    DebugUrlHandler(this, mapErrorService),
                    thresholdSearchState,
                    remoteSearchState,
                    recentResultsProvider,
                    favoritesManager
                )

            // Resolved up front because it is the query used when FIND_PARKING is set.
            val defaultSearchText = R.string.search_parking_search_text
            val defaultSearchTextValue = getString(defaultSearchText)
            // Without extras, no initial search is started and searchType stays ITINERARY.
            intent.extras?.let {
                // From API 33 (TIRAMISU) the typed getSerializable is used. Older versions use the
                // untyped call with a safe cast, so a value of another type becomes null and
                // leaves searchType unchanged.
                val bundleSearchType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("typeOfSearch", SearchType::class.java) else it.getSerializable("typeOfSearch") as? SearchType
                bundleSearchType?.let { bundleSearchType ->
                    searchType = bundleSearchType
                }
                // FIND_PARKING wins over voiceSearch, which wins over plain text. Both flags start
                // a refined search; otherwise searchQuietly runs with "searchText", or an empty
                // string if it is missing.
                if (it.getBoolean(
                        "FIND_PARKING",
                        false
                    ) as Boolean
                ) {
                    searchEngine.startRefinedSearch(SearchModel(defaultSearchTextValue, false))
                } else if (it.getBoolean("voiceSearch", false)) {
                    searchEngine.startRefinedSearch(SearchModel(it.getString("searchText") ?: "", false))
                } else {
                    searchEngine.searchQuietly(it.getString("searchText") ?: "")
                }
            }
            // Storing the presenter in the ViewModel lets it outlive this activity instance.
            val searchPresenter =
                SearchPresenter(
                    searchEngine,
                    connectionMonitor,
                    favoritesManager,
                    DestinationDistanceCalculator(positionService),
                    get<SearchResultPicker>()
                )
            persistantSearchPageViewModel.callback = searchPresenter
        }

        // On recreation this is the presenter built by an earlier instance.
        this.viewModel = persistantSearchPageViewModel.callback


        // Re-registered on every creation so the presenter calls back the current activity and not
        // a destroyed one.
        this.viewModel.setListener(this)
        // The cast requires the module factory to be a NavigationApplicationModuleFactory; any
        // other type throws ClassCastException here.
        this.searchBar = (application.moduleFactory as NavigationApplicationModuleFactory).navigationViewFactory.createSearchViewHolder().createSearchPage(
                this,
                dialogHost,
                this.viewModel
        ).searchBar

    }

    /**
     * The presenter is told to clean up before the activity's own teardown.
     */
    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * The typed query is cleared before the presenter pauses, so the bar is empty when the screen
     * returns.
     */
    override fun onPause() {
        searchBar?.let { it.clearSearch() }
        this.viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val permissionService : PermissionService = get()
        val distanceChecker: DistanceChecker = get()

        // The contacts permission is requested only when the distance checker is disabled and
        // READ_CONTACTS is not yet granted. subscribe() with no handlers ignores the outcome.
        if (!distanceChecker.isEnabled && !permissionService.isPermissionGranted(
                PermissionService.SupportedPermission.READ_CONTACTS
            )
        ) {
            permissionService.requestPermissions(listOf(PermissionService.SupportedPermission.READ_CONTACTS))
                .subscribe()
        }

        // Focus is given to the search bar before the presenter resumes.
        searchBar?.focusSearch()
        this.viewModel.onResume()
    }

    /**
     * Closes the screen once the presenter reports a refined search.
     */
    override fun onRefinedSearch() {
        finish()
    }

    /**
     * super is not called, so back never finishes the activity directly; the presenter decides.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
    }

    /**
     * A non-null id from createUniqueId counts as success. Success gives a MESSAGE dialog and the
     * thanks beep; null gives an ERROR dialog and the bad-news beep. Cancelling the dialog closes
     * the screen.
     */
    private fun addFavorite(destination: DestinationModel, type: DestinationModel.FavoriteType) {
        val favoriteType = toFavoriteType(type)
        val app = application as CoyoteApplication
        val destinationMapper: DestinationMapper = app.get()
        val favoriteDestination =
            destinationMapper.toDestination(destination)
        val result = app.get<FavoritesManager>()
            .createUniqueId(
                favoriteDestination,
                "",
                favoriteType
            ) != null
        // The dialog is queued through RequestDispatcher rather than shown directly. The activity
        // finishes only through the dialog's cancel handler.
        get<DialogHost>().dialogBuilder
            .setType(
                if (result) DialogType.MESSAGE else DialogType.ERROR
            )
            .setMessageResource(
                if (result) R.string.favorite_successfully_added else R.string.favorite_not_added
            )
            .setPositiveButtonText("validate_button")
            .setDuration(DialogDefaults.TIMEOUT)
            .setOnCancel { finish() }.create().apply {
                (this@SearchActivity.get<RequestDispatcher>())
                    .enqueueDialog(this)
            }
        if (result) {
            get<BeepPlayer>().playBeep(
                BeepEnum.BEEP_THX, null
            )
        } else {
            get<BeepPlayer>().playBeep(
                BeepEnum.BEEP_BAD_NEWS, null
            )
        }
        // The FavoriteIntent broadcast is sent whether or not the favorite was created.
        CustomLocalBroadcastManager.getInstance(application)
            .sendBroadcast(FavoriteIntent(type))
    }
}
