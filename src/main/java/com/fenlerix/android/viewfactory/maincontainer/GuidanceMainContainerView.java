/*
 * Groups the components of the guidance screen that the constructor receives and hands them out
 * through getters. Hiding the auto-accept bar and pausing or resuming pages are passed straight to
 * the matching component. It holds no logic of its own: each action is a single delegated call.
 */
package com.fenlerix.android.viewfactory.maincontainer;

import android.view.ViewGroup;

import com.fenlerix.android.jump.view.component.AlertConfirmationPanel;
import com.fenlerix.android.jump.view.component.ListMenuView;
import com.fenlerix.android.jump.view.component.TopPanel;
import com.fenlerix.android.view.component.FlashOverspeed;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.android.view.main.PageDisplayer;

public class GuidanceMainContainerView implements MainContainerView {

    private ViewGroup container;
    private PageDisplayer pageDisplayer;
    private AlertConfirmationPanel alertConfirmationPanel;
    private ListMenuView listMenuView;
    private FlashOverspeed flashOverspeed;
    private AutoAcceptButtonBar autoAcceptButtonBar;
    private TopPanel topPanel;

    /**
     * The references are stored as given, with no null checks, so a null component only fails
     * later, when a getter's result or a delegating method is used.
     */
    public GuidanceMainContainerView(ViewGroup container, PageDisplayer pageDisplayer, AlertConfirmationPanel alertConfirmationPanel, ListMenuView listMenuView, FlashOverspeed flashOverspeed, AutoAcceptButtonBar autoAcceptButtonBar, TopPanel topPanel) {
        this.container = container;
        this.pageDisplayer = pageDisplayer;
        this.alertConfirmationPanel = alertConfirmationPanel;
        this.listMenuView = listMenuView;
        this.flashOverspeed = flashOverspeed;
        this.autoAcceptButtonBar = autoAcceptButtonBar;
        this.topPanel = topPanel;
    }

    public final void hideAutoAcceptBar() {
        autoAcceptButtonBar.hide();
    }

    public final PageDisplayer getPageDisplayer() {
        return pageDisplayer;
    }

    @Override
    public final AlertConfirmationPanel getAlertConfirmationPanel() {
        return alertConfirmationPanel;
    }

    @Override
    public final ListMenuView getListMenuView() {
        return listMenuView;
    }

    @Override
    public final FlashOverspeed getFlashOverspeed() {
        return flashOverspeed;
    }

    /**
     * Pausing and resuming act on the page displayer only; the other components are left as they
     * are.
     */
    @Override
    public final void pausePages() {
        pageDisplayer.pause();
    }

    @Override
    public final void resumePages() {
        pageDisplayer.resume();
    }

    public final TopPanel getTopPanel() {
        return topPanel;
    }
}
