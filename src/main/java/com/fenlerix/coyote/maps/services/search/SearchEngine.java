/*
 * Callback-based search contract: search and suggest report through a SearchListener, and the
 * wrappers here forward cancel to the engines they wrap.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.services.search.SearchResultType;

public interface SearchEngine {
    void search(String searchString, SearchListener listener, SearchResultType resultType);
    void suggest(String searchString, SearchListener listener);
    void cancel();
}
