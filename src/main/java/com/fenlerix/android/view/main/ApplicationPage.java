/*
 * Describes a page by its PageId and builds its MainPage inside a root layout.
 */
package com.fenlerix.android.view.main;

import android.view.ViewGroup;

import com.fenlerix.android.view.main.page.MainPage;

public interface ApplicationPage {

    PageId getPageId();
    MainPage createPage(boolean needCreate, ViewGroup coyoteActivityRootLayout);

}
