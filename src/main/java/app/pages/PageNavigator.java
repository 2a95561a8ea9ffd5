package app.pages;

import com.fenlerix.android.view.main.PageId;

/**
 * Switches between the NAVIGATION and EXPERT pages and reports page changes to registered
 * listeners.
 */
public interface PageNavigator {

    /**
     * Get the current displayed page.
     * @return  The current displayed page, or null if none is displayed.
     */
    PageId getCurrentPage();

    /**
     * Show the next page.
     */
    void showNextPage();

    /**
     * Show the previous page.
     */
    void showPreviousPage();

    /**
     * Show {@link PageId#EXPERT } page.
     */
    void showGalbeRo();

    /**
     * Show {@link PageId#NAVIGATION } page.
     */
    void showNavigationPage();

    /**
     * Add a listener on page changes.
     * @param listener The listener to add.
     */
    void addListener(PageChangeListener listener);
}
