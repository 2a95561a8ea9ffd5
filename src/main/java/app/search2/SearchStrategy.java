package app.search2;

/**
 * A single search run by {@link HereSearchEngine}.
 */
interface SearchStrategy {

    /**
     * Launch a search for the given query.
     *
     * @param query Search query text.
     */
    void search(String query);

    /**
     * Cancel current search.
     */
    void cancel();
}
