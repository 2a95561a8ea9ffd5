package app.searchresult;

import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

import app.searchmodel.SearchModel;

/**
 * One way of answering the search page (history, remote search, or the two chosen by query
 * length): it runs a search and keeps its query, results, state and error for the page to read.
 */
public interface SearchPageBackend {

    /**
     * The search page model, told when the state or the results change.
     */
    interface Listener {
        void notifyStateChanged();

        void notifyResultsChanged();
    }

    void setListener(Listener listener);

    void clearListener();

    void search(SearchModel searchModel, boolean forceFull);

    String getQuery();

    SearchErrorCode getErrorCode();

    void cancel();

    List<SearchResult> getResults();

    SearchPageModel.SearchType getSearchType();

    SearchPageModel.SearchState getSearchState();

    boolean isLoading();
}
