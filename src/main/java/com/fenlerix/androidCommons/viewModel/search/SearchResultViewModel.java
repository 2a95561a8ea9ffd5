/*
 * Wraps one search result for data binding and derives a title, a subtitle and a distance label
 * from the result's address lines and the distance service. The address lines are computed once in
 * the constructor. Distances are recomputed through computeDistance on every getter call, so the
 * text and the unit each make their own call. Clicks and long presses go to the listener, while
 * navigation goes straight to the page model through selectResult. Equality and hashing cover
 * every field, including the listener and the model.
 */
package com.fenlerix.androidCommons.viewModel.search;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.destination.DistanceComputerService;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.List;
import java.util.Locale;

public class SearchResultViewModel extends BaseObservable {

    private final boolean flagged;
    private final SearchResult result;
    /**
     * Non-empty address lines; the first is the title for non-contacts and the second is the
     * subtitle.
     */
    private final List<String> addressLines;
    private DistanceComputerService distanceComputer;
    private String query;
    private SearchResultViewModel.SearchResultViewModelListener listener;
    private SearchPageModel model;
    private FavoriteRepository favoriteRepository;

    public SearchResultViewModel(SearchResult result, int flags, String query, SearchPageModel model, SearchResultViewModel.SearchResultViewModelListener listener, FavoriteRepository favoriteRepository, DistanceComputerService distanceComputer) {
        this.result = result;
        this.addressLines = AddressFormatter.getNonEmptyLines(result.getAddress());
        // Only bit 0 counts: flags 3 gives true and flags 2 gives false.
        this.flagged = (flags & 1) != 0;
        this.query = query;
        this.model = model;
        this.listener = listener;
        this.favoriteRepository = favoriteRepository;
        this.distanceComputer = distanceComputer;
    }

    @Bindable
    public final String getTitle() {
        // Contacts show their name; other results use the first address line, or an empty string
        // when the address has no non-empty lines.
        if (result.isContact()) {
            return result.getName();
        } else if (addressLines.size() > 0) {
            return addressLines.get(0);
        }
        return "";
    }

    @Bindable
    public final String getSubtitle() {
        if (addressLines.size() > 1) {
            return addressLines.get(1);
        }
        return "";
    }

    @Bindable
    public final String getDistanceText() {
        Distance distance = computeDistance();

        float distanceInKm = distance.getKilometers();
        // Three ranges: under 1 km shows whole meters from getMeters, 10 km and above shows
        // rounded kilometers (12.6 becomes "13"), and anything in between shows one decimal, so
        // 2.46 becomes "2.5".
        if (distanceInKm < 1) {
            return String.valueOf(distance.getMeters()); // in m
        } else if (distanceInKm >= 10) {
            return String.valueOf(Math.round(distanceInKm)); // in km
        }
        
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "%1$.1f", distanceInKm); // in km
    }

    private Distance computeDistance() {
        return distanceComputer.computeDistance(result.getDestination());
    }

    public final String getQuery() {
        return query;
    }

    /**
     * For example, 0.45 km gives "m", which pairs with the meter count from getDistanceText.
     */
    @Bindable
    public final String getDistanceUnit() {
        // From 1 km upwards the unit is km, matching getDistanceText.
        if (computeDistance().getKilometers() >= 1) {
            // km
            return "km";
        }
        // m
        return "m";
    }

    @Bindable
    public final boolean hasDistance() {
        // Suggestions never show a distance; other results show one only when the computed
        // distance is above zero meters.
        return result.getType() != SearchResultType.SUGGESTION && computeDistance().getMeters() > 0;
    }

    @Bindable
    public final boolean isSuggestion() {
        return result.getType() == SearchResultType.SUGGESTION;
    }

    @Bindable
    public final SearchResultType getType() {
        return result.getType();
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final void onClick() {
        // The listener is not null-checked, so it must be supplied at construction.
        listener.onResultSelected(result);
    }

    public final void onLongClick() {
        listener.onResultLongPressed(result);
    }

    public final void onNavigate() {
        // Unlike onClick, this skips the listener and hands the result straight to the page model.
        model.selectResult(result);
    }

    public final boolean isHistoryEntry() {
        return result.isHistory();
    }

    public final boolean isHomeFavoriteEntry() {
        return result.isHomeFavorite();
    }

    public final boolean isWorkFavoriteEntry() {
        return result.isWorkFavorite();
    }

    public final SearchResult getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares every field; the listener, model, repository and distance computer are compared
        // with their own equals, so two wrappers of the same result with different listeners are
        // unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchResultViewModel that = (SearchResultViewModel) o;

        if (flagged != that.flagged) return false;
        if (result != null ? !result.equals(that.result) : that.result != null) return false;
        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null)
            return false;
        if (favoriteRepository != null ? !favoriteRepository.equals(that.favoriteRepository) : that.favoriteRepository != null)
            return false;
        if (distanceComputer != null ? !distanceComputer.equals(that.distanceComputer) : that.distanceComputer != null)
            return false;
        return addressLines != null ? addressLines.equals(that.addressLines) : that.addressLines == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals with the usual multiply-by-31 step, so equal objects get
        // equal hashes.
        int result1 = result != null ? result.hashCode() : 0;
        result1 = 31 * result1 + (flagged ? 1 : 0);
        result1 = 31 * result1 + (query != null ? query.hashCode() : 0);
        result1 = 31 * result1 + (model != null ? model.hashCode() : 0);
        result1 = 31 * result1 + (listener != null ? listener.hashCode() : 0);
        result1 = 31 * result1 + (favoriteRepository != null ? favoriteRepository.hashCode() : 0);
        result1 = 31 * result1 + (distanceComputer != null ? distanceComputer.hashCode() : 0);
        result1 = 31 * result1 + (addressLines != null ? addressLines.hashCode() : 0);
        return result1;
    }

    /**
     * Implemented by the owner of the result rows; both methods receive the wrapped result
     * unchanged.
     */
    public interface SearchResultViewModelListener {
        void onResultSelected(SearchResult result);
        void onResultLongPressed(SearchResult result);
    }
}
