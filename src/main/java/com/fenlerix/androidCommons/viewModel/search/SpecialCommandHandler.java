package com.fenlerix.androidCommons.viewModel.search;

/**
 * Lets some query strings act as commands instead of as searches.
 */
public interface SpecialCommandHandler {

    /**
     * Handles a special command if this query is one.
     * @param query the query
     * @return true if the query was handled as a special command
     */
    boolean handleCommand(String query);
}
