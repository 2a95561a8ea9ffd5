package app.pages;

import android.view.ViewGroup;

import com.fenlerix.android.view.main.PageId;

import screen.ScreenView;

/**
 * A page the PageStack can show. Its PageId is the key that showPage looks up.
 */
public interface PageEntry {

    /**
     * Get the key associated to the page.
     * @return The page Key.
     */
    PageId getPageId();

    /**
     * Create the page view.
     * @param restoreState True if we should restore internal state of the page view, false otherwise.
     * @return The page view.
     */
    ScreenView createView(boolean restoreState, ViewGroup host);
}
