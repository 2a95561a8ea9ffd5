package app.searchresult;

import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

/**
 * HistorySearchState returns getResults from here unchanged on every call.
 */
public interface SearchResultsSource {

    List<SearchResult> getResults();

    void select(SearchResult searchResult);
}
