/*
 * Builds search results from recent destinations in store order, capped at maxResults. For each
 * recent destination it skips an address already produced. It then looks for a favorite with the
 * same address id and wraps the entry as a favorite recent result or a plain recent result.
 * select() passes the chosen recent destination back to the store and throws for any other kind of
 * result.
 */
package app.search;

import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestinations;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.search.FavoriteRecentDestinationSearchResult;
import com.fenlerix.coyote.services.search.RecentDestinationSearchResult;
import com.fenlerix.coyote.services.search.RecentSearchResult;
import com.fenlerix.coyote.services.search.SearchResult;

import app.searchresult.SearchResultsSource;
import app.favorites2.FavoriteList;
import app.destination.recent.RecentDestinationStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results source built from the recent destinations.
 */
public final class RecentSearchProvider implements SearchResultsSource {

    private FavoritesManager favoritesStore;
    private RecentDestinationStore recentDestinationsStore;
    /**
     * Upper bound on returned results; zero or a negative value gives an empty list.
     */
    private int maxResults;

    public RecentSearchProvider(FavoritesManager favoritesStore, RecentDestinationStore recentDestinationsStore, int maxResults) {
        this.favoritesStore = favoritesStore;
        this.maxResults = maxResults;
        this.recentDestinationsStore = recentDestinationsStore;
    }

    @Override
    public final List<SearchResult> getResults() {
        // The list is both the output and the record of addresses already used for deduplication.
        ArrayList<SearchResult> recentSearchResultList = new ArrayList<>();

        // get favorites
        FavoriteList favorites = favoritesStore.getFavorites();

        // get recent list
        RecentDestinations recentDestinations = recentDestinationsStore.getRecentDestinations();

        // build resultList
        // note : a recent destination whose address is also a favorite is added as a favorite recent destination, duplicate addresses are skipped
        // note : we add maxResult as final result or less if we don't have enough addresses
        for (int i = 0; i < recentDestinations.size() && recentSearchResultList.size() < maxResults; i++) {
            // try to identify the address in favorites
            RecentDestination recentDestinationItem = recentDestinations.getRecent(i);
            Destination destination = recentDestinationItem.getDestination();

            // is the address already in the list ?
            Address address = destination.getAddress();
            // Duplicates are found by address id with a linear scan of the results so far.
            // Example: recents [A, A, B, C] with maxResults 2 give A, then A is skipped, then B,
            // and the loop stops before C.
            boolean isAlreadyinList = false;
            for (SearchResult searchResult : recentSearchResultList) {
                if (searchResult.getAddress().getAddressId().equals(address.getAddressId())) {
                    isAlreadyinList = true;
                    break;
                }
            }
            if (!isAlreadyinList) {
                Favorite result = null;
                // The first favorite whose address id matches is used; later matches are ignored.
                for (Favorite favorite : favorites) {
                    if (favorite.getDestination().getAddress().getAddressId().equals(destination.getAddress().getAddressId())) {
                        result = favorite;
                        break;
                    }
                }

                // A matching favorite wins, so an address that is both recent and favorite appears
                // once, as a favorite recent result.
                if (result != null) {
                    // create a search result
                    recentSearchResultList.add(new FavoriteRecentDestinationSearchResult(result, recentDestinationItem));
                } else {
                    recentSearchResultList.add(new RecentDestinationSearchResult(recentDestinationItem));
                }
            }
        }
        return recentSearchResultList;
    }

    @Override
    public final void select(SearchResult searchResult) {
        // Only RecentSearchResult instances carry a recent destination to store; any other
        // SearchResult type throws rather than being ignored.
        if (searchResult instanceof RecentSearchResult){
            RecentSearchResult recentSearchResult = (RecentSearchResult) searchResult;
            recentDestinationsStore.insert(recentSearchResult.getRecentDestination());
        }
        else {
            throw new RuntimeException("Trying to delete from history a search result that is not a RecentSearchResult");
        }
    }
}
