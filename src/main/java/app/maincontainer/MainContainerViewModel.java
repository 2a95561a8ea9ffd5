package app.maincontainer;

import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.navigation.views.maincontainer.MainContainerHolder;

import alerting2.AlertViewState;

/**
 * Presenter for the main container screen.
 */
public interface MainContainerViewModel {

    /**
     * Return the speed limit view model.
     *
     * @return view model
     */
    SpeedLimitDeclarationViewModel2 getSpeedLimitViewModel();

    /**
     * Return the route view model.
     *
     * @return view model
     */
    AlertViewState getRouteViewModel();

    /**
     * Return the alerting view model.
     *
     * @return view model
     */
    AlertConfirmationViewModel getAlertingViewModel();

    /**
     * Gets the main container holder.
     *
     * @return the main container holder.
     */
    MainContainerHolder getMainContainer();

    /**
     * Invoked by activity to notify the back button has been pressed
     */
    boolean onBackPressed();

    /**
     * Notify presenter from host activity onDestroy.
     */
    void onDestroy();

    /**
     * Notify presenter from host activity onPause.
     */
    void onPause();

    /**
     * Notify presenter from host activity onResume.
     */
    void onResume();
}
