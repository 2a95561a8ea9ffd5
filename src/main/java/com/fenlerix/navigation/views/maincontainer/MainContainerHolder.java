/*
 * Holds the page manager and the main container's menu, overspeed flash, auto-accept bar and top
 * panel, so the container model can hand them out as one object. The lifecycle calls pause, resume
 * and destroy all go only to the page manager; the views it holds are left alone. The auto-accept
 * bar has no getter, so updateAutoAcceptBar is the only way to reach it.
 */
package com.fenlerix.navigation.views.maincontainer;

import app.pages.PageManager;

import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.android.view.component.FlashOverspeed;
import com.fenlerix.navigation.views.panel.TopPanel;

/**
 * View Holder for MainContainer.
 */
public final class MainContainerHolder {

    /**
     * The only member that pause, resume and destroy forward to.
     */
    private PageManager controller;
    private ListMenuView listMenuView;
    private FlashOverspeed flashOverspeed;
    /**
     * Reached only through updateAutoAcceptBar; no getter exposes it.
     */
    private AutoAcceptButtonBar autoAcceptButtonBar;
    private TopPanel topPanel;

    public MainContainerHolder(PageManager pageManager, ListMenuView menuView, FlashOverspeed flashOverspeed, AutoAcceptButtonBar autoAcceptButtonBar,
                               TopPanel topPanel) {
        this.controller = pageManager;
        this.listMenuView = menuView;
        this.flashOverspeed = flashOverspeed;
        this.autoAcceptButtonBar = autoAcceptButtonBar;
        this.topPanel = topPanel;
    }

    public final void destroy() {
        controller.destroy();
    }

    public final FlashOverspeed getFlashOverspeed() {
        return this.flashOverspeed;
    }

    public final ListMenuView getListMenuView() {
        return listMenuView;
    }

    public final PageManager getController() {
        return controller;
    }

    public final TopPanel getTopPanel() {
        return topPanel;
    }

    public final void pause() {
        controller.pause();
    }

    /**
     * Reset autoAccept timer.
     */
    public final void updateAutoAcceptBar() {
        autoAcceptButtonBar.resetAutoAcceptTimer();
    }

    public final void resume() {
        controller.resume();
    }
}
