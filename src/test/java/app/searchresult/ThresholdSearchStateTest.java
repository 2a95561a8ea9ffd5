/*
 * Sends queries through the threshold state to two recording backends and checks which texts each
 * one searched and how often each was cancelled. Each backend appends the text of every search it
 * is given and counts its cancels. The query read back from the state is "ab", the last text
 * searched, not the name either backend returns from getQuery.
 */
package app.searchresult;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.maps.views.search.SearchPageModel;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.searchmodel.SearchModel;

/**
 * The search page answers short queries from one backend and longer (or forced) ones from the
 * other, and reads back from the backend that ran the search.
 */
public class ThresholdSearchStateTest {

    /**
     * Stands in for either backend: only search and cancel leave a trace, and every other call
     * returns an empty list, null, false or the backend's name.
     */
    private static final class RecordingBackend implements SearchPageBackend {
        final String name;
        final List<String> searched = new ArrayList<>();
        int cancelled;

        RecordingBackend(String name) {
            this.name = name;
        }

        @Override public void setListener(Listener listener) { }
        @Override public void clearListener() { }
        @Override public void search(SearchModel searchModel, boolean forceFull) { searched.add(searchModel.getSearchText()); }
        @Override public String getQuery() { return name; }
        @Override public SearchErrorCode getErrorCode() { return null; }
        @Override public void cancel() { cancelled++; }
        @Override public List<SearchResult> getResults() { return new ArrayList<>(); }
        @Override public SearchPageModel.SearchType getSearchType() { return null; }
        @Override public SearchPageModel.SearchState getSearchState() { return null; }
        @Override public boolean isLoading() { return false; }
    }

    private final RecordingBackend full = new RecordingBackend("full");
    private final RecordingBackend history = new RecordingBackend("history");
    /**
     * Threshold 3: "ab" (two characters) goes to history and "abc" (three) to full, so a query of
     * exactly the threshold length counts as long.
     */
    private final ThresholdSearchState state = new ThresholdSearchState(full, history, 3);

    @Test
    public void shortQueriesGoToTheShortBackendUnlessForced() {
        // Trace: unforced "ab" goes to history; the cancel is counted once on history; "abc" and
        // the forced "ab" both go to full, which gives the lists checked below.
        state.search(new SearchModel("ab", false), false);
        state.cancel();
        state.search(new SearchModel("abc", false), false);
        state.search(new SearchModel("ab", false), true);

        assertEquals(List.of("ab"), history.searched);
        assertEquals(1, history.cancelled);
        assertEquals(List.of("abc", "ab"), full.searched);
        assertEquals("ab", state.getQuery());
    }
}
