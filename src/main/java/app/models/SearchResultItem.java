/*
 * Presents one search result as a bindable list row. The constructor fixes the detail entries and
 * an alternating-row flag. Getters derive the name, secondary text and distance strings from them
 * and from a route fetched on each call. Clicks go back through the presenter's adapter: a result
 * passed by the picker's filter is selected, otherwise a refined search starts on the presenter's
 * model, while onSelected sends an action event to the screen listener.
 */
package app.models;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultType;

import app.destinationsearch.DestinationRouteFactory;
import app.measure.Distance2;
import app.searchmodel.SearchModel;

import logging.LoggerFacade;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This class is object class when it is used in recyclerview.
 */
public final class SearchResultItem extends BaseObservable {

    private final SearchResult result;
    /**
     * Raw list from LoggerFacade, address lines for contacts and labels otherwise; entries are
     * read as strings, index 0 as the name and index 1 as secondary text.
     */
    private final ArrayList detailsSource;
    private final boolean isFirst;
    private String query;
    private SearchPageModel pageModel;
    private SearchResultItem.ItemListener listener;
    private FavoritesManager favorites;
    private DestinationRouteFactory mapper;

    public SearchResultItem(SearchResult result, int index, String query,
            SearchPageModel pageModel, SearchResultItem.ItemListener listener, FavoritesManager favorites, DestinationRouteFactory mapper) {
        this.result = result;

        Address address = result.getAddress();
        detailsSource = (ArrayList) (result.isContact() ?
                LoggerFacade.addressLines(address) : LoggerFacade.addressLabels(address));

        // True for odd indexes: 0 gives false, 1 true, 2 false, so rows alternate.
        isFirst = (index & 1) != 0;
        this.query = query;

        this.pageModel = pageModel;
        this.listener = listener;
        this.favorites = favorites;
        this.mapper = mapper;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (other != null) {

            // An exact class match keeps equals symmetric; every field, collaborators included,
            // must match, with null equal only to null.
            if (SearchResultItem.class == other.getClass()) {

                if (isFirst != ((SearchResultItem) other).isFirst) {
                    return false;
                }
                if (result != null ?
                        !result.equals(((SearchResultItem) other).result) :
                        ((SearchResultItem) other).result
                                != null) {
                    return false;
                }

                if (query != null ?
                        !query.equals(
                                ((SearchResultItem) other).query) :
                        ((SearchResultItem) other).query
                                != null) {
                    return false;
                }

                if (pageModel != null ?
                        !pageModel.equals(
                                ((SearchResultItem) other).pageModel) :
                        ((SearchResultItem) other).pageModel
                                != null) {
                    return false;
                }

                if (listener != null ?
                        !listener.equals(
                                ((SearchResultItem) other).listener) :
                        ((SearchResultItem) other).listener
                                != null) {
                    return false;
                }

                if (favorites != null ?
                        !favorites.equals(
                                ((SearchResultItem) other).favorites) :
                        ((SearchResultItem) other).favorites
                                != null) {
                    return false;
                }

                if (mapper != null ?
                        !mapper.equals(
                                ((SearchResultItem) other).mapper) :
                        ((SearchResultItem) other).mapper
                                != null) {
                    return false;
                }

                if (detailsSource != null) {
                    return detailsSource.equals(
                            ((SearchResultItem) other).detailsSource);
                } else {
                    return ((SearchResultItem) other).detailsSource == null;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals with the multiply-by-31 scheme, so equal items hash
        // alike.
        int result1 = result != null ? result.hashCode() : 0;
        result1 = 31 * result1 + (isFirst ? 1 : 0);
        result1 = 31 * result1 + (query != null ? query.hashCode() : 0);
        result1 = 31 * result1 + (pageModel != null ? pageModel.hashCode() : 0);
        result1 = 31 * result1 + (listener != null ? listener.hashCode() : 0);
        result1 = 31 * result1 + (favorites != null ? favorites.hashCode() : 0);
        result1 = 31 * result1 + (mapper != null ? mapper.hashCode() : 0);
        result1 = 31 * result1
                + (detailsSource != null ? detailsSource.hashCode()
                : 0);
        return result1;
    }

    public final Favorite.FavoriteType getFavoriteType() {
        return this.favorites.getFavoriteTypeFor(result.getDestination());
    }

    public final boolean isFirst() {
        return isFirst;
    }

    public final void onSelected() {
        // The listener must be a SearchPresenter.ItemListenerAdapter or this cast throws
        // ClassCastException.
        final SearchPresenter.ItemListenerAdapter listener = (SearchPresenter.ItemListenerAdapter) this.listener;

        final SearchResult result = this.result;

        // Selection here goes to onResultAction, not onResultSelected, and is dropped when no
        // screen listener is set.
        if (listener.presenter.listener != null) {
            listener.presenter.listener.onResultAction(result);
        }
    }

    public final String getSecondaryText() {
        // Plain results show the second detail entry, or empty text when there is none; contacts
        // and favorites join all entries into one text.
        return !result.isContact() && !result.isFavorite()
                ? (detailsSource.size() > 1
                ? (String) detailsSource.get(1) : "")
                : LoggerFacade.joinAddressLines(detailsSource);
    }

    public final String getDistanceUnit() {
        // Distances of 1000 m and above use km, matching the distance text.
        return getRouteInfo().getMeters() >= 1000L ? "km" : "m";
    }

    public final String getName() {
        // Plain results take the first detail entry as name, or empty text if the list is empty;
        // contacts and favorites use the result's own name.
        return !result.isContact() && !result.isFavorite()
                ? (detailsSource.size() > 0
                ? (String) detailsSource.get(0) : "")
                : result.getName();
    }

    public final String getQuery() {
        return this.query;
    }

    public final SearchResultType getResultType() {
        return this.result.getType();
    }

    public final boolean isHistoryItem() {
        return result.isHistory();
    }

    public final boolean isDistanceVisible() {
        // Suggestions never show a distance, nor does a zero-metre route; the route is fetched
        // again for this check.
        return result.getType()
                != SearchResultType.SUGGESTION && this.getRouteInfo().getMeters() > 0L;
    }

    public final String getDistanceText() {
        Distance2 distance = getRouteInfo();
        String distanceText;

        // Under 1 km the metres are shown, from 10 km whole kilometres, and in between one
        // decimal: 850 m gives 850, 3.46 km gives 3.5, 12.6 km gives 13.
        float distanceKm = distance.getKilometers();
        if (distanceKm < 1.f) {
            distanceText = String.valueOf(distance.getMeters());
        } else if (distanceKm >= 10.f) {
            distanceText = String.valueOf(Math.round(distanceKm));
        } else {
            // Locale.US keeps a dot as the decimal separator on any device locale.
            distanceText = String.format(Locale.US, "%1$.1f", distanceKm);
        }
        return distanceText;
    }

    public final void onItemClicked() {
        final SearchPresenter.ItemListenerAdapter listener = (SearchPresenter.ItemListenerAdapter) this.listener;
        // A non-null filtered result is selected directly; null means the item starts a refined
        // search instead.
        SearchResult correctedResult = listener.presenter.resultResolver.filter(result);

        if (correctedResult != null) {
            SearchPresenter.notifyResultSelected(listener.presenter, correctedResult);
        } else {
            Address address = result.getAddress();
            String line = address.getLine1();

            StringBuilder sb = new StringBuilder(address.getName());

            if (! TextUtils.isEmpty(line)) {
                sb.append(", ");
                sb.append(line);
            }

            // The result's contact flag is carried into the refined search.
            listener.presenter.searchModel.startRefinedSearch(new SearchModel(
                    sb.toString(), result.isContact()));
        }
    }

    private Distance2 getRouteInfo() {
        // Asks the factory for a route on every call; nothing is cached, so each distance getter
        // computes it again.
        return this.mapper.createRoute(result.getDestination());
    }

    public final void saveFavorite() {
        this.pageModel.saveFavorite(this.result);
    }

    public final SearchResult getSearchResult() {
        return this.result;
    }

    public final boolean hasFavorite() {
        // Checks the favorites manager by destination, not the result's own favorite flags.
        return favorites.getFavoriteForDestination(result.getDestination()) != null;
    }

    public final boolean isHomeFavorite() {
        return result.isHomeFavorite();
    }

    public final boolean isSuggestion() {
        return result.getType() == SearchResultType.SUGGESTION;
    }

    public final boolean isWorkFavorite() {
        return result.isWorkFavorite();
    }

    /**
     * Declares no methods; the item code depends on the concrete
     * SearchPresenter.ItemListenerAdapter instead.
     */
    public interface ItemListener {

    }
}
