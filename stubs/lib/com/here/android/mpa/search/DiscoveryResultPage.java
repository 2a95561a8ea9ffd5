package com.here.android.mpa.search;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.DiscoveryResultPage (not served by any
 * registry); written from the app's calls. The items a search found.
 */
public class DiscoveryResultPage {
    private final List<DiscoveryResult> items;

    DiscoveryResultPage(List<DiscoveryResult> items) {
        this.items = items;
    }

    public List<DiscoveryResult> getItems() {
        return new ArrayList<>(items);
    }
}
