package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.SearchRequest (not served by any
 * registry); written from the app's calls. A text search. With no place data to look in, it finds
 * a place only when the text gives its coordinates ("48.8566, 2.3522"): one place there, titled
 * with the text. Any other text finds nothing.
 */
public class SearchRequest extends Request<DiscoveryResultPage> {
    private final String query;
    private GeoCoordinate searchCenter;
    private int searchRadius;
    private RichTextFormatting richTextFormatting = RichTextFormatting.PLAIN;

    public SearchRequest(String query) {
        this.query = query;
    }

    public SearchRequest setSearchArea(GeoCoordinate center, int radiusMeters) {
        this.searchCenter = center;
        this.searchRadius = radiusMeters;
        return this;
    }

    public SearchRequest setRichTextFormatting(RichTextFormatting formatting) {
        this.richTextFormatting = formatting;
        return this;
    }

    @Override
    void answer(ResultListener<DiscoveryResultPage> listener) {
        List<DiscoveryResult> items = new ArrayList<>();
        GeoCoordinate place = parseCoordinates(query);
        if (place != null && getCollectionSize() > 0 && withinArea(place)) {
            items.add(new PlaceLink(query.trim(), format(place), place));
        }
        listener.onCompleted(new DiscoveryResultPage(items), ErrorCode.NONE);
    }

    private boolean withinArea(GeoCoordinate place) {
        return searchCenter == null || searchRadius <= 0 || searchCenter.distanceTo(place) <= searchRadius;
    }
}
