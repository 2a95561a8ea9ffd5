/*
 * Contract for switching main pages, reading the current PageId, and registering page-change
 * listeners.
 */
package com.fenlerix.android.view.main;

public interface MainPagesController {
    void showNextPage();
    void showPreviousPage();
    void showNavigationPage();
    void showGalbeRo();
    PageId getCurrentPageId();

    void addListener(PageChangedListener pageChangedListener);
}
