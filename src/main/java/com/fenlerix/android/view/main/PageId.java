package com.fenlerix.android.view.main;

/**
 * The main pages the user swipes between: the navigation page and the "expert" page.
 */
public enum PageId {
    NAVIGATION,
    EXPERT
}
