/*
 * Builds the destination history from the recent-destination repository and marks entries that
 * match a favorite. It also forwards additions to that repository. getHistory reads both
 * repositories again on every call and walks the recents in repository order. It skips any recent
 * whose address id is already in the list and stops once maxResults entries are collected.
 */
package com.fenlerix.navigation.services;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.services.search.DestinationHistoryService;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.model.favorites.Favorites;
import com.fenlerix.coyote.model.recent.RecentDestinationRepository;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestinations;
import com.fenlerix.coyote.services.search.FavoriteRecentDestinationSearchResult;
import com.fenlerix.coyote.services.search.RecentDestinationSearchResult;
import com.fenlerix.coyote.services.search.RecentSearchResult;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DefaultDestinationHistoryService implements DestinationHistoryService {
    private FavoriteRepository favoriteRepository;
    private RecentDestinationRepository recentDestinationRepository;
    /**
     * Upper bound on the size of the list getHistory returns; zero or a negative value yields an
     * empty list because the loop condition fails at once.
     */
    private int maxResults;

    public DefaultDestinationHistoryService(FavoriteRepository favoriteRepository,
                                            RecentDestinationRepository recentDestinationRepository,
                                            int maxResults) {
        this.favoriteRepository = favoriteRepository;
        this.maxResults = maxResults;
        this.recentDestinationRepository = recentDestinationRepository;
    }

    /**
     * Accepts only RecentSearchResult instances and throws a RuntimeException for any other type,
     * null included since instanceof is false for null; the wrapped recent destination is handed
     * to the repository's saveDestination.
     */
    @Override
    public void add(SearchResult deleted) {
        if (!(deleted instanceof RecentSearchResult)) {
            throw new RuntimeException("Trying to delete from history a search result that is not a RecentSearchResult");
        }
        RecentSearchResult recentSearchResult = (RecentSearchResult) deleted;
        recentDestinationRepository.saveDestination(recentSearchResult.getRecentDestination());
    }

    @Override
    public List<SearchResult> getHistory() {
        ArrayList<SearchResult> resultList = new ArrayList<>();
        // get the current list of Favorites
        Favorites favorites = favoriteRepository.getFavorites();
        // get the current list of recentDestinations
        RecentDestinations recentDestinations = recentDestinationRepository.getRecentDestinations();

        // Either limit ends the loop. For example, with maxResults 2 and recents A, A, B, C by
        // address id: A is kept, the second A is skipped, B is kept, and the list is then full, so
        // C is never read.
        for (int i = 0; i < recentDestinations.size() && resultList.size() < maxResults; i++) {
            RecentDestination recent = recentDestinations.getRecent(i);
            Destination recentDestination = recent.getDestination();
            Address recentDestinationAddress = recentDestination.getAddress();

            // The duplicate check is a linear scan of the results collected so far, compared by
            // address id, so the first occurrence of an address wins.
            boolean found = false;
            for (SearchResult result : resultList) {
                if (result.getAddress().getAddressId().equals(recentDestinationAddress.getAddressId())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                continue;
            }

            // The first favorite with the same address id is used; later matching favorites are
            // ignored.
            Favorite iFound = null;
            for (Favorite favorite : favorites) {
                if (favorite.getDestination().getAddress().getAddressId().equals(recentDestination.getAddress().getAddressId())) {
                    iFound = favorite;
                    break;
                }
            }

            // A favorite match produces a combined result carrying both the favorite and the
            // recent entry; otherwise a plain recent result is added.
            if (iFound != null) {
                resultList.add(new FavoriteRecentDestinationSearchResult(iFound, recent));
            } else {
                resultList.add(new RecentDestinationSearchResult(recent));
            }
        }
        return resultList;
    }
}
