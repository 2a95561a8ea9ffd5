package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.TextAutoSuggestionRequest (not served
 * by any registry); written from the app's calls. Suggestions for a text being typed; as with
 * SearchRequest, only a text that gives coordinates suggests a place, at those coordinates.
 */
public class TextAutoSuggestionRequest extends Request<List<AutoSuggest>> {
    private final String text;
    private GeoCoordinate searchCenter;

    public TextAutoSuggestionRequest(String text) {
        this.text = text;
    }

    public TextAutoSuggestionRequest setSearchCenter(GeoCoordinate center) {
        this.searchCenter = center;
        return this;
    }

    @Override
    void answer(ResultListener<List<AutoSuggest>> listener) {
        List<AutoSuggest> suggestions = new ArrayList<>();
        GeoCoordinate place = parseCoordinates(text);
        if (place != null && getCollectionSize() > 0) {
            suggestions.add(new AutoSuggestPlace(text.trim(), format(place), place));
        }
        listener.onCompleted(suggestions, ErrorCode.NONE);
    }
}
