package com.here.android.mpa.search;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.AutoSuggest (not served by any
 * registry); written from the app's calls. A suggestion for a text being typed.
 */
public class AutoSuggest {
    private final String title;

    AutoSuggest(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
