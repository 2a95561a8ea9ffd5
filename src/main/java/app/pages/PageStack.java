package app.pages;

import com.fenlerix.android.view.main.PageChangeSource;
import com.fenlerix.android.view.main.PageId;

import java.util.ArrayList;

/**
 * Pages are kept in insertion order with the index of the current one. currentIndex starts at 0,
 * so the first added page is current.
 */
public final class PageStack {

    private ArrayList pages = new ArrayList();
    private int currentIndex;
    private ArrayList listeners = new ArrayList();
    /**
     * Defaults to a manager that does nothing, so pages can be added before setPageManager.
     */
    private PageManager pageManager = new NoOpPageManager();

    /**
     * Add a page to the stack.
     * @param page The page to add.
     */
    public void addPage(PageEntry page) {
        this.pages.add(page);
        // Only the first page is handed to the manager, because it is the one currentIndex points
        // at.
        if (pages.size() == 1) {
            pageManager.setCurrentPage(page, PageChangeSource.OTHER);
        }
    }

    /**
     * Clear the stack.
     * After this method, the pages stack is not reusable.
     */
    public void clear() {
        pages.clear();
        // After this, any addPage or page switch dereferences the null manager. currentIndex is
        // not reset.
        pageManager = null;
        listeners.clear();
    }

    /**
     * Get the current page.
     * @return The current page, or null if no page set.
     */
    public PageId getCurrentPage() {
        if (pages.isEmpty()) {
            return null;
        }
        return ((PageEntry) pages.get(currentIndex)).getPageId();
    }

    /**
     * Show the page associated to requested key.
     * @param pageKey The key to show.
     * @param source The source of the insertion (next, previous or other).
     */
    public void showPage(PageId pageKey, PageChangeSource source) {
        // Linear search by id; the first match wins and an unknown id changes nothing.
        for (int i = 0; i < pages.size(); i++) {
            if (((PageEntry) pages.get(i)).getPageId() == pageKey) {
                PageEntry page = (PageEntry) pages.get(i);
                // Showing the current page again neither calls the manager nor notifies listeners.
                if (currentIndex != i) {
                    PageId oldPage = getCurrentPage();
                    // The index moves before the manager and listeners run, so getCurrentPage
                    // already returns the new page.
                    currentIndex = i;
                    pageManager.setCurrentPage(page, source);
                    PageId newPage = getCurrentPage();
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) listeners) {
                        listener.onPageChanged(oldPage, newPage);
                    }
                }
                return;
            }
        }
    }

    /**
     * Add a page listener.
     * @param listener The listener to add.
     */
    public void addListener(PageChangeListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Remove a page listener.
     * @param listener The listener to remove.
     */
    public void removeListener(PageChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Set the page manager.
     * This manager is given every page that becomes current.
     * @param pageManager The page manager.
     */
    public void setPageManager(PageManager pageManager) {
        // The current page is not pushed to the new manager; it receives the next page that
        // becomes current.
        this.pageManager = pageManager;
    }

    private static final class NoOpPageManager implements PageManager {
        @Override
        public void pause() {

        }

        @Override
        public void destroy() {

        }

        @Override
        public void resume() {

        }

        @Override
        public void setCurrentPage(PageEntry page, PageChangeSource source) {

        }
    }
}
