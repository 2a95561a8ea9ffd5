/*
 * Receives the newly current page with its change source, plus resume and pause calls.
 */
package com.fenlerix.android.view.main;

public interface PageDisplayer {
    void setCurrentPage(ApplicationPage page, PageChangeSource pageChangeSource);
    void resume();
    void pause();

}
