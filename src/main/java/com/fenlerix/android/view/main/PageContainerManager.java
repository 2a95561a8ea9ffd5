package com.fenlerix.android.view.main;

import java.util.ArrayList;
import java.util.List;

/**
 * A manager that checks the page to be shown with an abstract concept of "current page",
 * restricted to a specific set of page to serve, and supports listeners
 * interested on page change to update their gui.
 */
public class PageContainerManager {

    private List<ApplicationPage> pages = new ArrayList<>();
    /**
     * Starts at 0, so the first page added becomes current without a showPage call.
     */
    private int currentIndex;
    private List<PageChangedListener> listeners = new ArrayList<>();
    /**
     * Starts as a no-op so addPage and showPage work before setDisplayer is called.
     */
    private PageDisplayer displayer = new NoOpPageDisplayer();

    public PageContainerManager() {

    }

    /**
     * Prepare the container page. Its page does not change.
     * @param page the page version to add
     */
    public void addPage(ApplicationPage page) {
        pages.add(page);
        // the first page added is the current one
        if (pages.size() == 1) {
            // Only the displayer learns of the first page; listeners get no event for it.
            displayer.setCurrentPage(page, PageChangeSource.OTHER);
        }
    }

    public void addListener(PageChangedListener listener) {
        listeners.add(listener);
    }

    public void clear() {
        pages.clear();
        currentIndex = 0;
        // After clear, setDisplayer must be called again before any page is added or shown.
        // Otherwise the null displayer is dereferenced.
        displayer = null;
        listeners.clear();
    }

    /**
     * Provides the id of the current page.
     * Does not rely on the page having being set yet (graphically)
     * @return the id page considered (abstractly) active, or null if no page was added
     */
    public PageId getCurrentPageId() {
        if (pages.isEmpty()) {
            return null;
        }
        return pages.get(currentIndex).getPageId();
    }

    public void removeListener(PageChangedListener listener) {
        listeners.remove(listener);
    }


    /**
     * Try to show the page of the specified kind, if it exists.
     * @param pageId the id of the page to open, if available
     */
    public void showPage(PageId pageId, PageChangeSource pageChangeSource) {
        // The first page with a matching id wins. An unknown id, or the already current page,
        // causes no displayer call and no event.
        for (int i=0; i<pages.size(); i++) {
            if (pages.get(i).getPageId() == pageId) {
                ApplicationPage page = pages.get(i);
                if (currentIndex != i){
                    // Get the previous PageId
                    PageId oldPageId = getCurrentPageId();
                    // Set the new page
                    currentIndex = i;
                    // The displayer switches before listeners run, so they see the new page
                    // already set.
                    displayer.setCurrentPage(page, pageChangeSource);
                    // Notify listeners
                    PageId newPageId = getCurrentPageId();
                    // Iterates the live list; a listener that adds or removes listeners from its
                    // callback can cause a ConcurrentModificationException.
                    for(PageChangedListener listener : listeners) {
                        listener.onPageChanged(oldPageId, newPageId);
                    }
                }
                return;
            }
        }
    }

    public void setDisplayer(PageDisplayer displayer) {
        this.displayer = displayer;
    }

    private static class NoOpPageDisplayer implements PageDisplayer {

        @Override
        public void pause() {
            // no-op
        }

        @Override
        public void resume() {
            // no-op
        }

        @Override
        public void setCurrentPage(ApplicationPage page, PageChangeSource pageChangeSource) {
            // no-op
        }
    }
}
