package com.here.android.mpa.search;

/*
 * Stand-in for the map SDK enum com.here.android.mpa.search.RichTextFormatting (not served by any
 * registry); written from the app's calls.
 */
public enum RichTextFormatting {
    PLAIN
}
