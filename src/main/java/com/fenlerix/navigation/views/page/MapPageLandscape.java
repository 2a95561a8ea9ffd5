/*
 * Landscape map page that, besides the shared map behaviour, switches between a speed-panel layout
 * and a forecast layout depending on whether an alert overlay is showing. The overlay counts as
 * shown when the alert panel configuration has a non-empty title or the confirmation panel is
 * visible. Changes to either arrive through a data-binding callback or an RxJava subscription held
 * between resume and pause. Each change runs updateOverlay, which acts only when the overlay state
 * flips and posts the matching layout task to the main thread. The tasks and the callback hold the
 * page through weak references, so once the page is collected they do nothing.
 */
package com.fenlerix.navigation.views.page;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.utils.DeviceHelper;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.coyote.services.alerting.AlertDisplayConfiguration;
import com.fenlerix.coyote.services.alerting.AlertPanelService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class MapPageLandscape extends AbstractMapPage {
    private static class PropertyChangedHandler extends Observable.OnPropertyChangedCallback {
        private final WeakReference<MapPageLandscape> landscapeRef;
        private int propertyId;

        PropertyChangedHandler(MapPageLandscape landscape, int propertyId) {
            this.landscapeRef = new WeakReference<>(landscape);
            this.propertyId = propertyId;
        }

        @Override
        public void onPropertyChanged(Observable o, int i) {
            // Property id 0 is the data-binding signal that all properties changed, so it triggers
            // the same overlay check as the watched id.
            if (i == propertyId || i == 0) {
                MapPageLandscape landscape = landscapeRef.get();
                if (landscape != null) {
                    landscape.updateOverlay(true);
                }
            }
        }
    }

    private static class SpeedPanelLayoutTask implements Runnable {
        private final WeakReference<MapPageLandscape> landscapeRef;
        private boolean resumed;

        SpeedPanelLayoutTask(MapPageLandscape landscape, boolean resumed) {
            this.landscapeRef = new WeakReference<>(landscape);
            this.resumed = resumed;
        }

        @Override
        public void run() {
            MapPageLandscape landscape = landscapeRef.get();
            if (landscape != null) {
                // Passes the flag captured when the task was posted, not the page's current state.
                applyLayout(landscape, resumed);
            }
        }
    }

    private static class ForecastLayoutTask implements Runnable {
        private final WeakReference<MapPageLandscape> landscapeRef;
        private boolean visible;

        ForecastLayoutTask(MapPageLandscape landscape, boolean visible) {
            this.landscapeRef = new WeakReference<>(landscape);
            this.visible = visible;
        }

        @Override
        public void run() {
            MapPageLandscape landscape = landscapeRef.get();
            if (landscape != null) {
                applyForecastLayout(landscape, visible);
            }
        }
    }

    private NavSpeedPanel speedPanel;
    private NavScoutInfo scoutInfo;
    private Disposable subscription;
    private boolean resumed;
    private final AlertConfirmationPanelViewModel confirmationViewModel;
    private final AndroidApplicationLifecycleService lifecycleService;
    private boolean hasOverlay;
    private AlertPanelService alertPanelService;

    public MapPageLandscape(AndroidApplicationLifecycleService lifecycleService, ViewGroup parent, AlertGlobalPanelViewModel alertGlobalPanelViewModel, AlertConfirmationPanelViewModel alertConfirmationPanelViewModel, MainPagesController mainPagesController, ValtaRexViewModel valtaRexViewModel) {
        super(parent, alertGlobalPanelViewModel, mainPagesController, valtaRexViewModel);
        this.lifecycleService = lifecycleService;
        confirmationViewModel = alertConfirmationPanelViewModel;
        CoyoteApplication app = (CoyoteApplication) parent.getContext().getApplicationContext();
        speedPanel = pageView.getSpeedPanel();
        scoutInfo = pageView.getScoutInfo();
        MutableServiceRepository repository = (MutableServiceRepository) app.getServiceRepository();
        alertPanelService = repository.get(AlertPanelService.class);
        alertConfirmationPanelViewModel.addOnPropertyChangedCallback(new PropertyChangedHandler(this, 145));
        // hasOverlay starts false, so this posts a layout task only when an overlay is already
        // needed.
        updateOverlay(false);
    }

    /**
     * The configuration argument is not read; updateOverlay fetches the current configuration from
     * alertPanelService itself.
     */
    public static void onAlertConfigurationChanged(MapPageLandscape landscape, AlertDisplayConfiguration alertDisplayConfiguration) {
        landscape.updateOverlay(true);
    }

    static void applyForecastLayout(MapPageLandscape landscape, boolean following) {
        // Resets the forecast's horizontal offset to 0 before the overlay layout is applied for
        // the current device rotation.
        landscape.navForecast.setX(0);
        int rotation = DeviceHelper.getRotation(landscape.lifecycleService.getActivity());
        landscape.pageView.applyOverlayLayout(following, rotation);
        landscape.mapViewController.setFollowingEnabled(following);
    }

    static void applyLayout(MapPageLandscape landscape, boolean resumed) {
        // pageView and mapViewController receive the same flag and rotation, so the map layout and
        // the orientation mode stay in step.
        int rotation = DeviceHelper.getRotation(landscape.lifecycleService.getActivity());
        landscape.pageView.applyMapLayout(resumed,rotation);
        landscape.mapViewController.setOrientationMode(resumed, rotation);
    }

    private void updateOverlay(boolean following){
        // Example: with hasOverlay false and a title becoming non-empty, displayOverlay is true, a
        // SpeedPanelLayoutTask is posted and hasOverlay becomes true, while a second call in the
        // same state posts nothing. Once the title empties and the confirmation is hidden, a
        // ForecastLayoutTask is posted instead.
        boolean displayOverlay = !alertPanelService.getConfiguration().getTitle().isEmpty() || confirmationViewModel.isConfirmationVisible();
        if (displayOverlay != hasOverlay) {
            Handler handler = new Handler(Looper.getMainLooper());
            if (displayOverlay) {
                // layout changes are posted to the main thread
                handler.post(new SpeedPanelLayoutTask(this, following));
            } else {
                handler.post(new ForecastLayoutTask(this, following));
            }
            hasOverlay = displayOverlay;
        }
    }

    @Override
    public void pause() {
        resumed = false;
        // subscription is created in resume, so pause expects a prior resume; it has no guard of
        // its own.
        subscription.dispose();
        super.pause();
        speedPanel.pause();
        scoutInfo.pause();
    }
    @Override
    public void resume() {
        // The guard keeps a repeated resume from opening a second alert-configuration
        // subscription.
        if (resumed) {
            return;
        }
        subscription = alertPanelService.getConfigurationObservable().subscribe(configuration -> onAlertConfigurationChanged(this, configuration));
        resumed = true;
        super.resume();
        scoutInfo.resume();
        speedPanel.resume();
    }
}
