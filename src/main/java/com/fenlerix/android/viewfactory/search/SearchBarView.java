package com.fenlerix.android.viewfactory.search;

import android.widget.EditText;

/**
 * Search bar view.
 */
public interface SearchBarView {

    /**
     * Exposes the search bar child edit text.
     *
     * @return the search bar child edit text.
     */
    EditText getEditText();
}
