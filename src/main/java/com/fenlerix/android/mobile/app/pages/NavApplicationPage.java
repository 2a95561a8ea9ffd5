/*
 * Supplies the main page for PageId.NAVIGATION, choosing between a landscape and a portrait map
 * page on each createPage call. Both variants get the parent, the alert global panel view model,
 * the shared page controller and a ValtaRex view model fetched fresh from the guidance main
 * container part. Only the landscape page also receives the lifecycle service and the alert
 * confirmation panel view model.
 */
package com.fenlerix.android.mobile.app.pages;

import android.view.ViewGroup;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.view.main.ApplicationPage;
import com.fenlerix.android.view.main.NavExpertMainPagesController;
import com.fenlerix.android.view.main.PageId;
import com.fenlerix.android.view.main.page.MainPage;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerPart;
import com.fenlerix.navigation.views.page.MapPageLandscape;
import com.fenlerix.navigation.views.page.MapPagePortrait;

import org.koin.core.component.KoinApiExtension;

/**
 * {@link ApplicationPage} used to create {@link MainPage} for type {@link com.fenlerix.android.view.main.PageId#NAVIGATION}.
 */
@KoinApiExtension
public class NavApplicationPage implements ApplicationPage {

    private AlertGlobalPanelViewModel alertGlobalPanelViewModel;
    /**
     * Used only by the landscape branch of createPage.
     */
    private AlertConfirmationPanelViewModel alertConfirmationPanelViewModel;

    private final NavExpertMainPagesController navExpertMainPagesController;
    private final GuidanceMainContainerPart guidanceMainContainerPart;
    /**
     * Passed only to the landscape page; the portrait branch does not use it.
     */
    private AndroidApplicationLifecycleService lifecycleService;

    public NavApplicationPage(final AlertGlobalPanelViewModel alertGlobalPanelViewModel,
                              final AlertConfirmationPanelViewModel alertConfirmationPanelViewModel,
                              final NavExpertMainPagesController navExpertMainPagesController,
                              final GuidanceMainContainerPart guidanceMainContainerPart,
                              final AndroidApplicationLifecycleService lifecycleService) {
        this.alertGlobalPanelViewModel = alertGlobalPanelViewModel;
        this.alertConfirmationPanelViewModel = alertConfirmationPanelViewModel;
        this.navExpertMainPagesController = navExpertMainPagesController;
        this.guidanceMainContainerPart = guidanceMainContainerPart;
        this.lifecycleService = lifecycleService;
    }

    @Override
    public PageId getPageId() {
        return PageId.NAVIGATION;
    }

    @Override
    public MainPage createPage(boolean isForLandscape, ViewGroup parent) {
        // A new page object is built on every call, so two calls with the same flag return two
        // distinct pages.
        if (isForLandscape) {
            return new MapPageLandscape(lifecycleService, parent, alertGlobalPanelViewModel, alertConfirmationPanelViewModel, navExpertMainPagesController, guidanceMainContainerPart.getValtaRexViewModel());
        } else {
            return new MapPagePortrait( parent, alertGlobalPanelViewModel, navExpertMainPagesController, guidanceMainContainerPart.getValtaRexViewModel());
        }
    }
}
