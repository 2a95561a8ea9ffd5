package app.pages;

import com.fenlerix.android.view.main.PageChangeSource;

/**
 * Receives each page that PageStack makes current, together with the source of the change.
 */
public interface PageManager {

    /**
     * Pause the page manager.
     */
    void pause();

    /**
     * Destroy the page manager.
     */
    void destroy();

    /**
     * Show a page.
     * @param page The page to show.
     * @param source The source of the page change.
     */
    void setCurrentPage(PageEntry page, PageChangeSource source);

    /**
     * Resume the page manager.
     */
    void resume();
}
