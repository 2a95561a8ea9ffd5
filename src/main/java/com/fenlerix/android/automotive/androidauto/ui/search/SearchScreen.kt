/*
 * Runs the Android Auto search screen: it injects its services, wires a SearchPageModelImpl from
 * threshold, mixed, history and remote search states, and registers itself as that model's
 * listener. Text from the SearchTemplate callback goes to the model through searchQuietly, and the
 * overrides onSearchStarted and onSearchFinished turn the model's state into itemList and call
 * invalidate so the host asks onGetTemplate for a new template. Tapping a row either starts
 * navigation, when the picker maps the result to a destination, or runs a refined search whose
 * results come back through the same listener. Pressing back clears the stored search text and
 * closes the screen.
 */
package com.fenlerix.android.automotive.androidauto.ui.search

import analytics.ButtonClickEvent
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.carscreen.KoinCarScreen
import app.destination.recent.RecentDestinationStore
import app.destination.recent2.DestinationDistanceCalculator
import app.position.speed.PositionService
import app.search.RecentSearchProvider
import app.searchmodel.SearchModel
import app.searchresult.HistorySearchState
import app.searchresult.MixedSearchState
import app.searchresult.SearchResultPicker
import app.searchresult.ThresholdSearchState
import app.dortatec.NavigationListener
import app.destinationsearch.SearchTextStore
import app.attributes.NamedAttributes
import app.network3.NetworkStateMonitor
import tracking.TrackingService
import analytics.NoConnectionToastEvent
import analytics.PageViewEvent
import com.fenlerix.android.R
import com.fenlerix.coyote.maps.views.search.SearchPageModel
import com.fenlerix.coyote.maps.views.search.SearchPageModelImpl
import com.fenlerix.coyote.model.favorites.FavoritesManager
import com.fenlerix.coyote.services.search.DelayableSearchService
import com.fenlerix.coyote.services.search.SearchResult
import locale.PlatformLocaleProvider
import log.LogDelegate
import org.koin.core.component.inject
import searchstate.RemoteSearchState
import com.fenlerix.coyote.maps.services.search.SearchEngine
import switchmap.SearchResultFormatter
import java.util.Locale

class SearchScreen(carContext: CarContext) : KoinCarScreen(carContext), SearchPageModel.SearchListener {

    private val searchInput : SearchTextStore by inject()
    private val destinationNavigator : NavigationListener by inject()
    private val positionService : PositionService by inject()
    private val favoritesManager : FavoritesManager by inject()
    private val recentDestinationStore : RecentDestinationStore by inject()
    private val delayableSearchService : DelayableSearchService by inject()
    private val alertSource : SearchEngine by inject()
    private val resultMapper : SearchResultPicker by inject()
    private val connectionState : NetworkStateMonitor by inject()
    private val analytics : TrackingService by inject()

    private val rowFactory : SearchResultFormatter
    private val searchPageModel : SearchPageModelImpl
    private val searchListener : SearchTemplate.SearchCallback

    /**
     * Starts empty so the first template built has a valid list before the model has delivered
     * anything.
     */
    private var itemList : ItemList = ItemList.Builder().build()
    /**
     * Blocks a second row tap while one is being handled; every exit of onResultClicked and the
     * direct-navigation path in onSearchStarted set it back to false.
     */
    private var busy : Boolean = false

    init {
        // The callback removes itself before finishing, so this screen's handler does not stay on
        // the dispatcher that the car context shares with other screens.
        carContext.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                remove()
                searchInput.reset()
                analytics.track(ButtonClickEvent("back", "back", "search_aauto").addAttribute("origin", "android_auto_full"))
                this@SearchScreen.finish()
            }
        })

        analytics.track(PageViewEvent("search_auto", "search").addAttribute("origin", "android_auto_full"))

        val distanceCalculator = DestinationDistanceCalculator(positionService)
        rowFactory = SearchResultFormatter(distanceCalculator)
        val recentSearchProvider = RecentSearchProvider(favoritesManager, recentDestinationStore, 6)
        searchPageModel = SearchPageModelImpl(
            PlatformLocaleProvider(),
            ThresholdSearchState(
                MixedSearchState(delayableSearchService),
                HistorySearchState(recentSearchProvider),
                1),
            RemoteSearchState(alertSource),
            recentSearchProvider,
            favoritesManager
        )
        searchPageModel.addListener(this)
        // Text kept in the store from an earlier visit is searched again without user input, so
        // the model holds those results when the screen reopens.
        searchInput.getText()?.let { searchPageModel.searchQuietly(it)}

        // Show the results available before any typing
        onSearchStarted()

        searchListener = object : SearchTemplate.SearchCallback {
            override fun onSearchTextChanged(searchText: String) {
                // The toast only informs the user; the search below still runs when there is no
                // connection.
                if (!connectionState.isConnected()) {
                    CarToast.makeText(carContext, R.string.search_no_connection, CarToast.LENGTH_SHORT).show()
                    analytics.track(NoConnectionToastEvent())
                }
                // A cleared field does not start a search; it re-renders whatever results the
                // model currently holds.
                if (searchText.isNotEmpty()) {
                    searchPageModel.searchQuietly(searchText)
                } else {
                    this@SearchScreen.onSearchStarted()
                }
            }

            // Same handling as a text change, so submitting text only repeats the quiet search.
            override fun onSearchSubmitted(searchText: String) {
                if (!connectionState.isConnected()) {
                    CarToast.makeText(carContext, R.string.search_no_connection, CarToast.LENGTH_SHORT).show()
                    analytics.track(NoConnectionToastEvent())
                }
                if (searchText.isNotEmpty()) {
                    searchPageModel.searchQuietly(searchText)
                } else {
                    this@SearchScreen.onSearchStarted()
                }
            }
        }
    }

    override fun onGetTemplate(): Template {
        return SearchTemplate.Builder(searchListener).apply {
            val template = this@SearchScreen
            setSearchHint(template.getCarContext().getResources().getString(R.string.search_bar_hint))
            // Shows the stored text or an empty field, matching the query restored in init.
            setInitialSearchText(template.searchInput.getText() ?: "")
            setHeaderAction(Action.BACK)
            setShowKeyboardByDefault(false)
            // Reads the list last built by onSearchStarted or onSearchFinished; invalidate is what
            // makes this run again.
            setItemList(template.itemList)
            setActionStrip(ActionStrip.Builder().apply {
                addAction(Action.Builder().apply {
                    setIcon(CarIcon.Builder(IconCompat.createWithResource(
                        template.getCarContext(),
                            R.drawable.ic_favorite
                        )).build())
                    setOnClickListener { template.openFavorites() }
                }.build())
            }.build())
        }.build()
    }

    private fun openFavorites() {
        analytics.track(ButtonClickEvent("favorite_display", "favorite", "search_aauto").addAttribute("origin", "android_auto_full"))
        screenManager.push(FavoriteScreen(carContext))
    }

    private fun onResultClicked(result: SearchResult, rowBuilder: Row.Builder) {
        if (!busy) {
            busy = true
            // try showing result as a favorite or recent
            var favoriteCall = resultMapper.filter(result)
            if (favoriteCall != null) {
                val event = ButtonClickEvent("itinerary_choice_display", "search", "search_aauto").addAttribute("origin", "android_auto_full")
                (event as NamedAttributes).addAttribute("source", favoriteCall.type.name.lowercase(Locale.getDefault()))
                analytics.track(event)
                // Stores the address lines joined by a comma so that later visits to this screen
                // show the chosen destination as the search text.
                searchInput.setText("${result.address.line1}, ${result.address.line2}")
                destinationNavigator.startNavigation(carContext, favoriteCall.destination, true)
                busy = false
                return
            }
            // otherwise show details using one more search
            val event = ButtonClickEvent("poi_map_display", "search", "search_aauto").addAttribute("origin", "android_auto_full")
            (event as NamedAttributes).addAttribute("source", result.type.name.lowercase(Locale.getDefault()))
            analytics.track(event)

            val name = result.address.name
            // The refined query is the name alone, or the name plus a comma and line1 when line1
            // is non-empty; a name "Cafe" with a null line1 gives "Cafe".
            val string = StringBuilder(name)
            result.address.line1.let {
                if (!it.isNullOrEmpty()) {
                    string.append(", $it")
                }
            }
            // The refined search's results come back through the listener callbacks, where
            // pickResult may then start navigation.
            searchPageModel.startRefinedSearch(SearchModel(string.toString(), result.isContact))
            busy = false
            return
        }
    }

    override fun onSearchStarted() {
        // Called both by the model as listener and directly from init and the text callbacks, so
        // it always works from the model's current results.
        val searchResults = searchPageModel.getResults()
        // Navigate straight away when the selector picks a result
        val search = resultMapper.pickResult(searchPageModel.isLoading(), searchResults)
        if (search != null) {
            // Keeps the model's query in the store so that reopening the screen restores it in the
            // search field.
            searchInput.setText(searchPageModel.query)
            destinationNavigator.startNavigation(carContext, search.destination, true)
            // Clears the tap guard here as well, since navigation can follow a refined search
            // started by a row tap.
            busy = false
            return
        }
        // Only the RESULTS state with a non-empty list rebuilds the rows; in any other case the
        // previous itemList stays on screen and the state is logged.
        if (searchPageModel.getSearchState() == SearchPageModel.SearchState.RESULTS && searchResults.isNotEmpty()) {
            val builder = ItemList.Builder()
            // At most six results become rows; any others are dropped from the template.
            for (result in searchResults.take(6)) {
                val rowBuilder = Row.Builder()
                rowBuilder.setTitle(rowFactory.getTitle(result))

                // Empty subtitle or distance strings are skipped, so a row never shows a blank
                // text line.
                rowFactory.getSubtitle(result).let { if (it.isNotEmpty()) rowBuilder.addText(it) }
                rowFactory.getDistanceText(result).let { if (it.isNotEmpty()) rowBuilder.addText(it) }

                rowBuilder.setImage(
                    CarIcon.Builder(rowFactory.getIcon(carContext, result)).build()
                )
                // Each listener keeps its own result, so a tap acts on the result of that row.
                rowBuilder.setOnClickListener { onResultClicked(result, rowBuilder) }
                builder.addItem(rowBuilder.build())
            }

            itemList = builder.build()
            invalidate()
        } else {
            LogDelegate.error("onResultsChanged but do not refresh the view due to "
                + "${searchPageModel.getSearchState()}"
                + " or ${searchResults}")
        }
    }

    override fun onSearchFinished() {
        // Only NO_RESULTS replaces the list, with an empty list that shows the no-result message;
        // any other finishing state leaves the current rows as they are.
        if (searchPageModel.getSearchState() == SearchPageModel.SearchState.NO_RESULTS) {
            itemList = ItemList.Builder().apply {
                setNoItemsMessage(carContext.getResources().getString(R.string.search_no_result))
            }.build()
            invalidate()
        }
    }
}
