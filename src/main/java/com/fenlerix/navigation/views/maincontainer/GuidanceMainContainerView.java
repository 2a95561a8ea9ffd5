/*
 * Holds the views that make up the guidance main container and hands them out through getters,
 * some of which MainContainerView requires. Of the held views, only pageDisplayer follows the
 * pause and resume lifecycle, and the auto-accept bar is reached only through dismissAutoAccept.
 */
package com.fenlerix.navigation.views.maincontainer;

import android.view.ViewGroup;

import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.view.component.FlashOverspeed;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.android.view.main.PageDisplayer;
import com.fenlerix.android.viewfactory.maincontainer.MainContainerView;
import com.fenlerix.navigation.views.panel.TopPanel;

public class GuidanceMainContainerView implements MainContainerView {

    private PageDisplayer pageDisplayer;
    private ListMenuView listMenuView;
    private FlashOverspeed flashOverspeed;
    private AutoAcceptButtonBar autoAcceptButtonBar;
    private TopPanel topPanel;

    /**
     * The root ViewGroup is accepted but not kept; every other argument is stored as given, with
     * no null checks.
     */
    public GuidanceMainContainerView(ViewGroup root, PageDisplayer pageDisplayer, ListMenuView listMenuView, FlashOverspeed flashOverspeed, AutoAcceptButtonBar autoAcceptButtonBar, TopPanel topPanel) {
        this.pageDisplayer = pageDisplayer;
        this.listMenuView = listMenuView;
        this.flashOverspeed = flashOverspeed;
        this.autoAcceptButtonBar = autoAcceptButtonBar;
        this.topPanel = topPanel;
    }

    @Override
    public ListMenuView getMenuView() {
        return listMenuView;
    }

    @Override
    public FlashOverspeed getFlashOverspeedView() {
        return flashOverspeed;
    }

    public PageDisplayer getPageDisplayer() {
        return pageDisplayer;
    }

    public TopPanel getTopPanel() {
        return topPanel;
    }

    public void dismissAutoAccept() {
        autoAcceptButtonBar.dismiss();
    }

    /**
     * Pause and resume reach only pageDisplayer; the menu, overspeed view, auto-accept bar and top
     * panel are left untouched.
     */
    @Override
    public void pause() {
        pageDisplayer.pause();
    }

    @Override
    public void resume() {
        pageDisplayer.resume();
    }
}
