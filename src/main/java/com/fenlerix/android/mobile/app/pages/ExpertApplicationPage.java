/*
 * Supplies the main page for PageId.EXPERT. It keeps the alert panel view model, the GalbeRo view
 * model and the shared page controller given at construction, and each createPage call builds a
 * new GalbeRo under the given parent from them. The ValtaRex view model is not held here but
 * fetched from the guidance main container part on every build, so a later page gets whatever that
 * part returns at that moment.
 */
package com.fenlerix.android.mobile.app.pages;

import android.view.ViewGroup;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.view.main.ApplicationPage;
import com.fenlerix.android.view.main.NavExpertMainPagesController;
import com.fenlerix.android.view.main.PageId;
import com.fenlerix.android.view.main.page.MainPage;
import com.fenlerix.androidCommons.viewModel.expert.GalbeRoViewModel;
import com.fenlerix.navigation.views.expert.GalbeRo;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerPart;

import org.koin.core.component.KoinApiExtension;

/**
 * {@link ApplicationPage} used to create {@link MainPage} for type {@link com.fenlerix.android.view.main.PageId#EXPERT}.
 */
@KoinApiExtension
public class ExpertApplicationPage implements ApplicationPage {

    private AlertGlobalPanelViewModel alertGlobalPanelViewModel;
    private GalbeRoViewModel galbeRoViewModel;

    /**
     * The controller and container part are final and the two view models are not, though none of
     * the four is reassigned after construction.
     */
    private final NavExpertMainPagesController navExpertMainPagesController;
    private final GuidanceMainContainerPart guidanceMainContainerPart;

    public ExpertApplicationPage(final AlertGlobalPanelViewModel alertGlobalPanelViewModel,
                                 final GalbeRoViewModel galbeRoViewModel,
                                 final NavExpertMainPagesController navExpertMainPagesController,
                                 final GuidanceMainContainerPart guidanceMainContainerPart ) {
        this.alertGlobalPanelViewModel = alertGlobalPanelViewModel;
        this.galbeRoViewModel = galbeRoViewModel;
        this.navExpertMainPagesController = navExpertMainPagesController;
        this.guidanceMainContainerPart = guidanceMainContainerPart;
    }

    @Override
    public PageId getPageId() {
        return PageId.EXPERT;
    }

    @Override
    public MainPage createPage(boolean isForLandscape, ViewGroup parent) {
        // The same GalbeRo is built for both orientations, so isForLandscape is ignored here.
        // The lane-assist view model is read from the main container each time a page is built.
        return new GalbeRo(parent, alertGlobalPanelViewModel, navExpertMainPagesController, guidanceMainContainerPart.getValtaRexViewModel(), galbeRoViewModel);
    }
}
