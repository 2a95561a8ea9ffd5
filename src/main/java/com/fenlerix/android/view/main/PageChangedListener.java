/*
 * Callback for page switches; oldPageId may be null on the first notification.
 */
package com.fenlerix.android.view.main;

public interface PageChangedListener {
    void onPageChanged(PageId oldPageId, PageId newPageId);
}
