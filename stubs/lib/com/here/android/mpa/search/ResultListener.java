package com.here.android.mpa.search;

/*
 * Stand-in for the map SDK interface com.here.android.mpa.search.ResultListener (not served by any
 * registry); written from the app's calls. Hears the outcome of a search request.
 */
public interface ResultListener<T> {
    void onCompleted(T data, ErrorCode error);
}
