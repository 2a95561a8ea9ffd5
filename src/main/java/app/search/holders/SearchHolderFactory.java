package app.search.holders;

import app.models.SearchPresenter;

import com.fenlerix.navigation.activities.SearchActivity;

import dialog.DialogHost;

/**
 * Builds the search screen in its activity and gives back the holder of its search bar.
 */
public interface SearchHolderFactory {

    SearchBarHolder createSearchPage(SearchActivity activity, DialogHost dialogHost, SearchPresenter presenter);
}
