/*
 * Page entry that supplies the expert page: each createView call builds a new GalbeRo on the given
 * container, wiring in the alert view state, map page navigator, alerting component, speed-limit
 * view model and the main container's current view model.
 */
package pages;

import app.pages.PageEntry;
import app.pages.StartupPageNavigator;
import android.view.ViewGroup;

import alerting2.AlertViewState;
import app.expert.base.ExpertComponentBase;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.main.PageId;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerPart;
import galbero.GalbeRo;
import screen.ScreenView;

public final class GalbeRoFactory implements PageEntry {
    /**
     * Assigned only in the constructor, like the final fields, so every page built shares these
     * instances.
     */
    private ExpertComponentBase alertingProvider;
    private final StartupPageNavigator mapProvider;
    private final GuidanceMainContainerPart mainContainer;
    private final SpeedLimitDeclarationViewModel2 speedLimitViewModel;
    private AlertViewState stateStore;

    /**
     * Parameter order differs from the GalbeRo constructor's; createView reorders them when
     * building the page.
     */
    public GalbeRoFactory(AlertViewState alertViewState, ExpertComponentBase expertComponentBase, SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel2, StartupPageNavigator mapPageContentProvider, GuidanceMainContainerPart mainContainer) {
        stateStore = alertViewState;
        alertingProvider = expertComponentBase;
        mapProvider = mapPageContentProvider;
        this.mainContainer = mainContainer;
        speedLimitViewModel = speedLimitDeclarationViewModel2;
    }

    @Override
    public final ScreenView createView(boolean restoreState, ViewGroup viewGroup) {
        // The boolean flag is ignored, so split and single layouts get the same page. Each call
        // builds a new GalbeRo and reads the screen state view model from the main container.
        GalbeRo galbeRo = new GalbeRo(viewGroup, stateStore, mapProvider, mainContainer.getMainContainerViewModel(), alertingProvider, speedLimitViewModel);
        return galbeRo;
    }

    @Override
    public final PageId getPageId() {
        return PageId.EXPERT;
    }
}
