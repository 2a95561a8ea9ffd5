package app.search.holders;

import app.models.SearchPresenter;

import com.fenlerix.navigation.activities.SearchActivity;

import dialog.DialogHost;

/**
 * Builds the search page of an app build: it becomes the activity's content, and its search bar
 * is handed back.
 */
public interface SearchHolderFactory {
    SearchBarHolder createSearchPage(SearchActivity activity, DialogHost dialogHost, SearchPresenter presenter);
}
