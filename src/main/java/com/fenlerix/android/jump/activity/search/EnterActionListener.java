package com.fenlerix.android.jump.activity.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenlerix.utils.VoidAction;

/**
 * Runs the search when the keyboard's search action is pressed; other actions keep the TextView's
 * default handling.
 */
final class EnterActionListener implements TextView.OnEditorActionListener {
    private final VoidAction performSearch;

    EnterActionListener(VoidAction performSearch) {
        this.performSearch = performSearch;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return SearchBindingExtensions.isEnterAction(performSearch, actionId);
    }
}
