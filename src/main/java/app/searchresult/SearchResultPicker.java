package app.searchresult;

import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

/**
 * Screens search results: drops those that cannot be used and picks the one result to go to
 * directly, when there is one.
 */
public interface SearchResultPicker {
    /**
     * The result as it is to be shown, or null when it is to be dropped.
     */
    SearchResult filter(SearchResult result);

    /**
     * The result to select without asking the user, or null.
     */
    SearchResult pickResult(boolean skipAutoSelect, List<SearchResult> results);
}
