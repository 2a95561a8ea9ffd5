package app.pages;

import com.fenlerix.android.view.main.PageId;

/**
 * oldPage is null when a listener is first told the current page.
 */
public interface PageChangeListener {

    /**
     * Notifies that current page changed.
     * @param oldPage The old page.
     * @param newPage The current page.
     */
    void onPageChanged(PageId oldPage, PageId newPage);
}
