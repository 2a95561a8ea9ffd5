/*
 * Presents the main container screen by tying a MainContainerHolder to an alert screen that is
 * always used as an AlertViewModel2. The constructor subscribes to country server updates,
 * resolves the alert confirmation service from Koin, attaches two property callbacks that toggle
 * that service's sound and vibration, and starts the VigilanceMonitor. Host lifecycle calls then
 * drive the model, the confirmation service and the navigation views: onPause stops and
 * unregisters them, onResume restores them, and onDestroy disposes the model and destroys the
 * holder. The view model getters delegate to the model or return the holder.
 */
package app.maincontainer;

import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.navigation.views.maincontainer.MainContainerHolder;

import java.util.Arrays;

import alert.icon.DrasaTroViewModel;
import alertmodel.VigilanceMonitor;
import alertviewmodel.AlertViewModel2;
import alerting2.AlertViewState;
import org.koin.java.KoinJavaComponent;

/**
 * Presenter of the main container screen.
 */
public final class MainContainerPresenter implements MainContainerViewModel, CountryServerUpdateService.CountryServerUpdateListener {

    private final MainContainerHolder navigation;
    /**
     * Package-visible so ActivationCallback can read it; every use casts it to AlertViewModel2, so
     * a holder of another type fails with ClassCastException as soon as the constructor runs.
     */
    final AlertScreen viewModelHolder;
    /**
     * Resolved once from Koin and shared with both property callbacks, which switch its sound and
     * vibration flags.
     */
    final AlertConfirmationDisplayService alertConfirmation;

    public MainContainerPresenter(MainContainerHolder navigation, AlertScreen viewModelHolder) {
        super();
        this.navigation = navigation;
        this.viewModelHolder = viewModelHolder;

        // This registration is undone after the first country update and on each onPause; onResume
        // adds it back.
        KoinJavaComponent.get(CountryServerUpdateService.class).addListener(this);
        this.alertConfirmation = KoinJavaComponent.get(AlertConfirmationDisplayService.class);

        final AlertViewModel2 model = (AlertViewModel2) viewModelHolder;

        model.getMenuState().addOnPropertyChangedCallback(new ActivationCallback(this));

        DrasaTroViewModel drasaTroViewModel = model.getMapController();
        drasaTroViewModel.addOnPropertyChangedCallback(new NavigationStateCallback(this, drasaTroViewModel));

        KoinJavaComponent.get(VigilanceMonitor.class).start();
    }

    @Override
    public final void onCountryUpdated(String countryCode, CountryServerUpdateService.ServiceLevel serviceLevel) {
        // Only the first update after each subscription matters: the presenter unsubscribes here
        // and stays unsubscribed until the next onResume.
        KoinJavaComponent.get(CountryServerUpdateService.class).removeListener(this);
    }

    /**
     * Handles the back key.
     *
     * @return true if back handled, false if default need to be invoked
     */
    @Override
    public final boolean onBackPressed() {
        // silence the alert sound
        this.alertConfirmation.setSoundEnabled(false);

        // Returns the model's answer, true when it closed a panel so the host skips its default
        // back handling; the sound is muted in either case.
        return ((AlertViewModel2) this.viewModelHolder).closeOpenPanel();
    }

    @Override
    public final void onDestroy() {
        ((AlertViewModel2) this.viewModelHolder).getAlertingState().dispose();
        ((AlertViewModel2) this.viewModelHolder).dispose();
        this.navigation.destroy();
    }

    @Override
    public final void onPause() {
        KoinJavaComponent.get(CountryServerUpdateService.class).removeListener(this);
        // Only VOICE and DEFAULT are revoked here, while onResume declares BUTTON as well.
        KoinJavaComponent.get(DrasaTroService.class).revokeTypes(Arrays.asList(DrasaTroService.DrasaTroType.VOICE, DrasaTroService.DrasaTroType.DEFAULT));

        ((AlertViewModel2) this.viewModelHolder).getAlertingPanel().unregisterListener();
        this.alertConfirmation.stop();
        ((AlertViewModel2) this.viewModelHolder).pause();

        this.navigation.getListMenuView().pause();
        this.navigation.getFlashOverspeed().pause();
        this.navigation.pause();
    }

    @Override
    public final void onResume() {
        // Counterpart of onPause: re-subscribes, declares the three types, resumes the model
        // before re-registering its panel listener, then restarts confirmation and the navigation
        // views.
        KoinJavaComponent.get(CountryServerUpdateService.class).addListener(this);
        KoinJavaComponent.get(DrasaTroService.class).declareTypes(Arrays.asList(DrasaTroService.DrasaTroType.VOICE, DrasaTroService.DrasaTroType.DEFAULT, DrasaTroService.DrasaTroType.BUTTON));
        ((AlertViewModel2) this.viewModelHolder).resume();
        ((AlertViewModel2) this.viewModelHolder).getAlertingPanel().registerListener();
        this.alertConfirmation.start();
        this.navigation.getListMenuView().refresh();
        this.navigation.getFlashOverspeed().resume();
        this.navigation.resume();
    }

    /**
     * Static and package-visible so ActivationCallback can switch the sound flag through the
     * presenter it holds.
     */
    static void enableAlerting(MainContainerPresenter presenter) {
        presenter.alertConfirmation.setSoundEnabled(true);
    }

    static void disableAlerting(MainContainerPresenter presenter) {
        presenter.alertConfirmation.setSoundEnabled(false);
    }

    @Override
    public final SpeedLimitDeclarationViewModel2 getSpeedLimitViewModel() {
        // These getters read from the model on every call and return whatever instance it holds at
        // that moment.
        return ((AlertViewModel2) this.viewModelHolder).getSpeedLimitPanel();
    }

    @Override
    public final AlertViewState getRouteViewModel() {
        return ((AlertViewModel2) this.viewModelHolder).getAlertPresenter();
    }

    @Override
    public final AlertConfirmationViewModel getAlertingViewModel() {
        return ((AlertViewModel2) this.viewModelHolder).getAlertingViewModel();
    }

    @Override
    public final MainContainerHolder getMainContainer() {
        return this.navigation;
    }
}
