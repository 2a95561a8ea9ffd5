/*
 * Presents one SearchResult as a bindable row. Display lines are computed once from the address at
 * construction, while distance and favorite status are asked of the injected services on each
 * getter call. select and openDetails forward the result to the row listener, and pinResult
 * removes it from the shared SearchPageModel. equals and hashCode cover every field, including the
 * listener and services.
 */
package com.fenlerix.coyote.maps.viewmodel.search;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.services.destination.DistanceComputerService;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.utils.commons.Distance;

import java.util.List;
import java.util.Locale;

public class SearchResultViewModel extends BaseObservable {

    public interface SearchResultViewModelListener {
        void onSelect(SearchResult searchResult);
        void onOpen(SearchResult searchResult);
    }

    private final SearchResult searchResult;
    private final boolean first;
    private final List<String> displayLines;
    private String query;
    private SearchPageModel model;
    private SearchResultViewModelListener listener;
    private FavoriteRepository favorites;
    private DistanceComputerService distanceComputer;

    public SearchResultViewModel(SearchResult searchResult, int index, String query,
                                 SearchPageModel model,
                                 SearchResultViewModelListener listener,
                                 FavoriteRepository favorites,
                                 DistanceComputerService distanceComputer) {
        this.searchResult = searchResult;
        Address address = searchResult.getAddress();
        // Contacts keep all formatted address lines, and other results keep only non-empty ones.
        // getName and getSecondLine then read the first two lines that actually hold text.
        this.displayLines = searchResult.isContact() ? AddressFormatter.getAddressLines(address)
        : AddressFormatter.getNonEmptyLines(address);
        // first is true for odd indexes: index 0 gives false, index 1 gives true, index 2 gives
        // false.
        this.first = (index & 1) != 0;
        this.query = query;
        this.model = model;
        this.listener = listener;
        this.favorites = favorites;
        this.distanceComputer = distanceComputer;
    }

    public void select() {
        listener.onSelect(searchResult);
    }

    public boolean isHomeFavorite() {
        return searchResult.isHomeFavorite();
    }

    @Bindable
    public boolean isSuggestion() {
        return searchResult.getType() == SearchResultType.SUGGESTION;
    }

    public boolean isWorkFavorite() {
        return searchResult.isWorkFavorite();
    }

    public boolean isFirst() {
        return first;
    }

    @Bindable
    public String getName() {
        // Contacts and favorites show their own name. Other results use the first display line, or
        // "" when there are none.
        if (searchResult.isContact() || searchResult.isFavorite()) {
            return searchResult.getName();
        }

        return displayLines.size() > 0 ?  displayLines.get(0) : "";
    }

    @Bindable
    public String getSecondLine() {
        if (searchResult.isContact() || searchResult.isFavorite()) {
            // For contacts and favorites, the second line is the whole address joined; for others
            // it is the second display line, or "" when there is none.
            return AddressFormatter.joinLines(displayLines);
        }
        return displayLines.size() > 1 ? displayLines.get(1) : "";
    }

    @Bindable
    public String getDistanceText() {
        // Each call asks the distance service again. Below 1 km the text is the meter count; from
        // 10 km it is whole kilometers rounded, so 12.6 gives "13". In between it has one decimal
        // with a dot through Locale.US, so 3.46 gives "3.5".
        Distance distance = computeDistance();
        float kilometers = distance.getKilometers();

        if (kilometers < 1.0f) return String.valueOf(distance.getMeters());
        if (kilometers >= 10.0f) return String.valueOf(Math.round(kilometers));
        return String.format(Locale.US, "%1$.1f", kilometers);
    }

    /**
     * The unit is "km" from 1 km, matching getDistanceText, so exactly 1000 m gives "km".
     */
    @Bindable
    public String getDistanceUnit() {
        return computeDistance().getKilometers() >= 1.0f ? "km" : "m";
    }

    @Bindable
    public Favorite.FavoriteType getFavoriteType() {
        return favorites.getFavoriteTypeOf(searchResult.getDestination());
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public void openDetails() {
        listener.onOpen(searchResult);
    }

    @Bindable
    public SearchResultType getType() {
        return searchResult.getType();
    }

    public String getQuery() {
        return query;
    }

    public boolean isHistoryItem() { return searchResult.isHistory();  }

    @Bindable
    public boolean hasDistance() {
        // Suggestions never show a distance; for other types a distance of 0 meters hides it.
        return searchResult.getType() != SearchResultType.SUGGESTION  && computeDistance().getMeters() > 0;
    }

    public boolean isFavorite() {
        return favorites.findFavorite(searchResult.getDestination()) != null;
    }

    private Distance computeDistance() {
        return distanceComputer.computeDistance(searchResult.getDestination());
    }

    public void pinResult() {
        // Removes this row's result from the shared model. The page's rows change only when the
        // model then calls back onResultsChanged.
        model.removeResult(this.searchResult);
    }


    @Override
    public boolean equals(Object o) {
        // Two rows are equal only when every field matches, including listener and services. Rows
        // built for different pages therefore differ even for the same result.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SearchResultViewModel that = (SearchResultViewModel) o;

        if (first != that.first) return false;
        if (searchResult != null
         ? !searchResult.equals(that.searchResult)
         : that.searchResult != null) return false;
        if (query != null
         ? !query.equals(that.query)
         : that.query != null) return false;
        if (model != null
         ? !model.equals(that.model)
         : that.model != null) return false;
        if (listener != null
         ? !listener.equals(that.listener)
         : that.listener != null) return false;
        if (favorites != null
         ? !favorites.equals(that.favorites)
         : that.favorites != null) return false;
        if (distanceComputer != null
         ? !distanceComputer.equals(that.distanceComputer)
         : that.distanceComputer != null) return false;
        return displayLines != null ? displayLines.equals(that.displayLines) : that.displayLines == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals in a 31-multiplier chain, so equal rows get equal
        // hashes.
        int result = searchResult != null ? searchResult.hashCode() : 0;
        result = 31 * result + (first ? 1 : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (favorites != null ? favorites.hashCode() : 0);
        result = 31 * result + (distanceComputer != null ? distanceComputer.hashCode() : 0);
        result = 31 * result + (displayLines != null ? displayLines.hashCode() : 0);
        return result;
    }
}
