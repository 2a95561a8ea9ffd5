package com.fenlerix.android.view.main;

/**
 * What made the main page change: a swipe to the next or previous page, or anything else.
 */
public enum PageChangeSource {
    NEXT_PAGE,
    PREVIOUS_PAGE,
    OTHER
}
