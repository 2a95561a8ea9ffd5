/*
 * Search engine that holds at most one active SearchStrategy. Each search or suggest call cancels
 * the current strategy and starts a PlaceSearch or an AutoSuggestSearch. Calls made before the map
 * controller reports ready are wrapped in SearchTask objects and attached to the controller. When
 * a task runs, it repeats the original call and detaches itself.
 */
package app.search2;

import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import app.map.core.MapController;
import app.position.speed.PositionService;
import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;

public final class HereSearchEngine implements SearchEngine {
    private SearchStrategy activeSearch;
    /**
     * Holds the last result type passed to search, and suggest forwards it. Suggestions made
     * before any search therefore get a null type and report isContact as false.
     */
    private SearchResultType type;
    private PositionService positionProvider;
    private SearchResultQuality quality;
    final MapController listener;

    public HereSearchEngine(PositionService positionProvider, SearchResultQuality quality, MapController listener) {
        this.positionProvider = positionProvider;
        this.quality = quality;
        this.listener = listener;
    }

    @Override
    public final void search(String query, SearchListener searchListener, SearchResultType resultType) {
        // caller is just this, captured so the replay lambda can repeat the call.
        HereSearchEngine caller = this;
        if (!listener.isMapReady()) {
            // retried once the map is ready
            listener.attach(new SearchTask(this, () -> caller.search(query, searchListener, resultType)));
            return;
        }
        // The previous request is cancelled before the new strategy replaces it, so only the
        // newest strategy is kept.
        this.cancel();
        this.type = resultType;
        activeSearch = new PlaceSearch(this.positionProvider, searchListener, resultType, this.quality, this);
        activeSearch.search(query);
    }

    @Override
    public final void suggest(String query, SearchListener searchListener) {
        if (!this.listener.isMapReady()) {
            listener.attach(new SearchTask(this, () -> suggest(query, searchListener)));
            return;
        }
        this.cancel();
        activeSearch = new AutoSuggestSearch(this.positionProvider, searchListener, this.quality, this.type, this);
        activeSearch.search(query);
    }

    @Override
    public final void cancel() {
        SearchStrategy search = activeSearch;
        if (search != null) {
            search.cancel();
            activeSearch = null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HereSearchEngine : ");
        // NORMAL prints ONLINE, and any other quality prints OFFLINE.
        String mode = quality == SearchResultQuality.NORMAL ? "ONLINE" : "OFFLINE";
        builder.append(mode);
        return builder.toString();
    }
}
