package com.fenlerix.coyote.pages;

/**
 * nextController may be null, as the offline maps page controller passes.
 */
public interface PageControllerListener {
    /**
     * This callback method is called every time a page is finished.
     */
    void onPageFinished(PageController nextController, boolean finished);
}
