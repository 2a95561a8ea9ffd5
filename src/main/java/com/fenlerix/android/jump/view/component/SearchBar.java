/*
 * Builds the search input bar: the search view factory inflates the bar into this horizontal,
 * centered layout, and its EditText gets a focus listener and IME options chosen by screen size.
 * Resume gives the field focus. Pause clears focus and then hides the keyboard through
 * KeyboardService. Both services are fetched from the application's ServiceRepository during init,
 * so init must run before pause.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.viewfactory.search.SearchBarView;
import com.fenlerix.androidCommons.services.KeyboardService;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

import eu.rennorex.android.view.NSLinearLayout;

public class SearchBar extends NSLinearLayout {

    final private String tag = SearchBar.class.getSimpleName();

    private SearchBarView searchBarView;

    DelayedTaskService delayedTaskService;
    KeyboardService keyboardService;

    EditText searchEditText;

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // The application context is cast to CoyoteApplication to reach both the service
        // repository and the view configuration.
        CoyoteApplication applicationContext = (CoyoteApplication) getContext().getApplicationContext();

        delayedTaskService = applicationContext.getServiceRepository().get(DelayedTaskService.class);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.searchBarView = applicationContext.getViewConfiguration().getViewFactoryProvider().getSearchViewFactory().createSearchBarView(inflater, this);

        keyboardService = applicationContext.getServiceRepository().get(KeyboardService.class);

        searchEditText = this.searchBarView.getEditText();

        searchEditText.setOnFocusChangeListener(new SearchBarFocusListener(this));

        // apply the focused state once right away
        searchEditText.getOnFocusChangeListener().onFocusChange(searchEditText,  true);

        // Both branches request a Search action key and no fullscreen editor. Only small screens
        // also add IME_FLAG_NO_EXTRACT_UI, so large screens leave the extract UI flag unset.
        if (ICoyoteNewApplication.getInstance().getDeviceConfiguration().isLargeScreen()) {
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        } else {
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }

    public final SearchBarView getSearchBarView() {
        return searchBarView;
    }

    @Override
    public final void resume() {
        super.resume();
        searchEditText.requestFocus();
    }

    /**
     * Clears focus before hiding the keyboard, so the field does not keep input focus once the bar
     * is paused.
     */
    @Override
    public final void pause() {
        super.pause();
        searchEditText.clearFocus();
        keyboardService.hideKeyboard(getContext(), this);
    }
}
