/*
 * Answers a query by looking up favorites by name and wrapping each one as a FavoriteSearchResult.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.model.favorites.FavoritesManager;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FavoritesSearchService implements SearchService {

    private FavoritesManager mFavoriteRepository;

    public FavoritesSearchService(FavoritesManager favoritesManager){
        mFavoriteRepository = favoritesManager;
    }

    @Override
    public SearchRequest search(String query, SearchRequestListener listener) {
        // The listener is called before search returns, always with NORMAL quality, and
        // onRequestFailed is never called here.
        listener.onRequestComplete(this,
                StreamSupport.stream(mFavoriteRepository.findFavoritesByName(query))
                        .map(favorite -> new FavoriteSearchResult(favorite)).collect(Collectors.toList()), SearchResultQuality.NORMAL );

        return new DummySearchRequest();
    }
}
