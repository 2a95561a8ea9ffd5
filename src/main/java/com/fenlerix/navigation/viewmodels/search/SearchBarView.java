package com.fenlerix.navigation.viewmodels.search;

import android.widget.EditText;

/**
 * Interface representing the SearchBar part of the SearchActivity's Views
 * This allow us to intercept view events without being tied to a particular implementation.
 */
public interface SearchBarView {
    /**
     *
     * @return the {@link EditText} that is the reference to the component we want to listen.
     */
    EditText getEditText();
}
