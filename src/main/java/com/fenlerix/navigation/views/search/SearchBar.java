/*
 * Horizontal, centered search bar whose input views come from the search view factory. initView
 * installs a focus listener on the edit text. When the field gains focus, the listener truncates
 * the text at its start, tracks a launch_search event and schedules showKeyboard through the
 * TaskScheduler. When the field loses focus, it truncates at the end and detaches the keyboard
 * through ViewAttacher. clearSearch and focusSearch only move the focus, and the listener does the
 * rest.
 */
package com.fenlerix.navigation.views.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.activity.ViewAttacher;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import app.measure.Duration2;
import org.koin.java.KoinJavaComponent;
import app.concurrent.scheduling.TaskScheduler;
import search.ui.SearchBarBinding;
import search.ui.SearchViewFactory;
import tracking.TrackingService;
import analytics.GenericEvent;

import com.fenlerix.android.app.CoyoteApplication;
import eu.rennorex.android.view.NSLinearLayout;

public class SearchBar extends NSLinearLayout {

    private SearchBarBinding searchView;
    private ViewAttacher keyboardManager;
    private EditText searchEditText;
    private TaskScheduler searchController;
    private TrackingService tracker;

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        CoyoteApplication application = ((CoyoteApplication) getContext().getApplicationContext());
        searchController = KoinJavaComponent.get(TaskScheduler.class);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SearchViewFactory factory = (SearchViewFactory) ((NavigationApplicationModuleFactory) application.getModuleFactory()).getNavigationViewFactory().createSearchViewHolder();
        searchView = factory.createSearchBar(inflater, this, true);

        keyboardManager = KoinJavaComponent.get(ViewAttacher.class);
        tracker = KoinJavaComponent.get(TrackingService.class);
        SearchBar self = this;
        searchEditText = searchView.getEditText();
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // With focus, TruncateAt.START ellipsizes the beginning so the end of the typed text
            // stays visible; without focus, the end is cut instead.
            self.searchEditText.setEllipsize(hasFocus ? TextUtils.TruncateAt.START : TextUtils.TruncateAt.END);
            if (v.hasFocus()) {
                self.tracker.track(new GenericEvent("launch_search"));
                // The keyboard is attached from a job scheduled every 200 ms instead of at once.
                self.searchController.scheduleRepeating(() -> showKeyboard(self, v), Duration2.ofMillis(200L));
            } else {
                self.keyboardManager.detach(v.getContext(), v);
            }
        });
        // Runs the listener once at setup. Ellipsizing uses the passed true, so it truncates at
        // the start, but the branch checks the real focus. An unfocused field therefore takes the
        // detach branch.
        searchEditText.getOnFocusChangeListener().onFocusChange(searchEditText, true);
    }

    public final SearchBarBinding getSearchView() {
        return searchView;
    }

    public final void clearSearch() {
        // Clearing focus fires the listener's detach branch for the edit text, and the next line
        // also detaches for the whole bar.
        searchEditText.clearFocus();
        keyboardManager.detach(getContext(), this);
    }

    public final void focusSearch() {
        searchEditText.requestFocus();
    }

    /**
     * Static, but it reads bar.keyboardManager, so the bar's initView must have run before the
     * scheduled call.
     */
    public static void showKeyboard(SearchBar bar, View v) {
        bar.keyboardManager.attach(v.getContext(), v);
    }
}
