/*
 * Keeps a SearchPresenter across configuration changes as an Android view model; the screen sets
 * and reads it.
 */
package app.models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * View model holding the search presenter.
 */
public final class SearchViewModel extends AndroidViewModel {

    private SearchPresenter callback;

    public SearchViewModel(Application application) {
        super(application);
    }

    @Override
    protected final void onCleared() {
        // Only the reference is dropped; the presenter's own onCleared is not called here.
        this.callback = null;
    }

    public final SearchPresenter getCallback() {
        return callback;
    }

    public final void setCallback(SearchPresenter callback) {
        this.callback = callback;
    }
}
