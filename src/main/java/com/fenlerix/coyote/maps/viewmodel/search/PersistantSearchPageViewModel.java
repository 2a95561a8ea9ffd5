/*
 * Keeps one SearchPageViewModel inside an AndroidViewModel holder, which the platform's ViewModel
 * store can retain across configuration changes. The holder only stores and returns whatever
 * reference was last set, and the getter returns null until the setter has run.
 */
package com.fenlerix.coyote.maps.viewmodel.search;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * PersistantSearchPageViewModel handles view model persistance for rotation and home/resume.<br/>
 */
public class PersistantSearchPageViewModel extends AndroidViewModel {
    private SearchPageViewModel searchPageViewModel;

    public SearchPageViewModel getSearchPageViewModel() {
        return this.searchPageViewModel;
    }

    public void setSearchPageViewModel(SearchPageViewModel searchPageViewModel) {
        this.searchPageViewModel = searchPageViewModel;
    }

    public PersistantSearchPageViewModel(Application application) {
        super(application);
    }
}
