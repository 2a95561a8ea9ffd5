/*
 * Page entry for the navigation page that picks the layout per call: with the flag set it builds a
 * SplitNavigationView, otherwise a SingleNavigationView. Both sit on the given container and share
 * the alert view state, speed-limit view model and map navigator, plus the main container's
 * current view model.
 */
package pages;

import app.pages.PageEntry;
import app.pages.StartupPageNavigator;
import android.view.ViewGroup;

import alerting2.AlertViewState;
import app.activity.ActivityHost;
import app.navigation.view.SingleNavigationView;
import app.navigation.view.SplitNavigationView;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.main.PageId;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerPart;
import screen.ScreenView;

public final class NavigationPageFactory implements PageEntry {
    /**
     * Used only by the split view, together with activityHost; the single view needs neither.
     */
    private final AlertConfirmationViewModel alertingViewModel;
    private final StartupPageNavigator mapProvider;
    private final GuidanceMainContainerPart mainContainer;
    private final ActivityHost activityHost;
    private final SpeedLimitDeclarationViewModel2 speedLimitViewModel;
    private final AlertViewState stateStore;

    /**
     * Each dependency is stored once here and reused for every view created.
     */
    public NavigationPageFactory(AlertViewState alertViewState, AlertConfirmationViewModel alertConfirmationViewModel, SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel, StartupPageNavigator mapPageContentProvider, GuidanceMainContainerPart mainContainer, ActivityHost activityHost) {
        this.stateStore = alertViewState;
        this.alertingViewModel = alertConfirmationViewModel;
        this.mapProvider = mapPageContentProvider;
        this.mainContainer = mainContainer;
        this.activityHost = activityHost;
        this.speedLimitViewModel = speedLimitDeclarationViewModel;
    }

    @Override
    public final ScreenView createView(boolean z, ViewGroup viewGroup) {
        if (z) {
            // Argument order follows the SplitNavigationView constructor, with the activity host
            // first, and differs from this class's constructor order.
            SplitNavigationView splitNavigationView = new SplitNavigationView(this.activityHost, viewGroup, this.stateStore, this.alertingViewModel, this.speedLimitViewModel, this.mapProvider, this.mainContainer.getMainContainerViewModel());
            return splitNavigationView;
        }
        // Each call builds a new view and reads the screen state view model from the main
        // container.
        SingleNavigationView singleNavigationView = new SingleNavigationView(viewGroup, this.stateStore, this.speedLimitViewModel, this.mapProvider, this.mainContainer.getMainContainerViewModel());
        return singleNavigationView;
    }

    @Override
    public final PageId getPageId() {
        return PageId.NAVIGATION;
    }
}
