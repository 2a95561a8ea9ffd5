package com.here.android.mpa.search;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.DiscoveryResult (not served by any
 * registry); written from the app's calls. An item of a search result page.
 */
public class DiscoveryResult {
    private final String title;
    private final String vicinity;

    DiscoveryResult(String title, String vicinity) {
        this.title = title;
        this.vicinity = vicinity;
    }

    public String getTitle() {
        return title;
    }

    public String getVicinity() {
        return vicinity;
    }
}
