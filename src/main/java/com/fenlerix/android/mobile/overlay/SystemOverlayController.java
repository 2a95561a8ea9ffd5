/*
 * Shows a floating overlay and a close target on top of other apps while the app is in the
 * background, and removes both when it returns to the foreground, when the setting turns off, or
 * when the overlay asks to close. Background events, widget requests, a started business service
 * and country server changes all go through tryStartOverlay. That method checks engine creation,
 * the draw-over-apps permission, the active flag, login, freemium status and the expert mode
 * capability before it sets started. registerStateReceiver then subscribes to declaration
 * broadcasts and country changes and posts view creation to the main thread. stopOverlay undoes
 * this and clears started so a later attempt can run.
 */
package com.fenlerix.android.mobile.overlay;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.DeclarationOverlayStateBroadcastReceiver;
import com.fenlerix.android.app.core.ValriLinLifeCycleListener;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.mobile.controllers.background.BackgroundControllerNotifier;
import com.fenlerix.android.mobile.data.externallifecycle.ExternalLifecycleService;
import com.fenlerix.android.mobile.overlay.overlay.CloseOverlay;
import com.fenlerix.android.mobile.overlay.utils.OverlayBounds;
import com.fenlerix.android.mobile.overlay.view.ICoyoteOverlay;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.n3.app.StartupSequenceController;
import com.fenlerix.android.service.background.BackgroundNotifierService;
import com.fenlerix.android.service.services.ServiceLifecycleService;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.ui.intent.DeclarationOverlayStateIntent;
import com.fenlerix.android.widget.OpenOverlayFromWidgetDispatcher;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.freemium.FreemiumService;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemOverlayController implements
    BackgroundControllerNotifier.BackgroundNotifierListener,
    ICoyoteOverlay.ICoyoteOverlayListener,
    CloseOverlay.CloseOverlayListener,
    DeclarationOverlayStateBroadcastReceiver.IDeclarationOverlayStateListener,
    CountryServerUpdateService.CountryChangeListener,
    Controller,
    ServiceLifecycleService.ServiceLifecycleServiceListener,
    BackgroundNotifierService.BackgroundNotifierServiceListener {

    private ICoyoteOverlay overlayView;
    private CloseOverlay closeView;
    private final BackgroundControllerNotifier backgroundNotifier;
    private final BackgroundNotifierService backgroundNotifierService;
    private DeclarationOverlayStateBroadcastReceiver stateReceiver;
    private final CountryServerUpdateService countryUpdateService;
    private final ServiceLifecycleService lifecycleService;
    private final FreemiumService freemiumService;
    private final LoginService loginService;

    private final Logger logger = LoggerFactory.getLogger("SystemOverlayController");
    private final ICoyoteNewApplication application;
    /**
     * Both update methods set this to overlayEnabled and suspended together, so it is true only
     * while the setting is on and the external lifecycle reports inactive; it stays false until
     * the lifecycle emits.
     */
    boolean overlayActive;
    
    // The disposable associated with all rx subscriptions
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays false when the setting holds null at construction.
     */
    private boolean overlayEnabled;
    /**
     * Negation of the last state emitted by the external lifecycle service.
     */
    private boolean suspended;
    /**
     * Guards against a second start and is rechecked on the main thread before the views are
     * built, so a stop in between prevents building them.
     */
    private boolean started;

    public SystemOverlayController(final ICoyoteNewApplication application,
                                   final BackgroundControllerNotifier backgroundNotifier,
                                   final BackgroundNotifierService backgroundNotifierService,
                                   final OpenOverlayFromWidgetDispatcher openOverlayFromWidgetDispatcher,
                                   final CountryServerUpdateService countryUpdateService,
                                   final ServiceLifecycleService lifecycleService,
                                   final LoginService loginService,
                                   final FreemiumService freemiumService,
                                   final AdvancedSettings settings,
                                   final ExternalLifecycleService externalLifecycleService) {
        this.application = application;
        this.backgroundNotifier = backgroundNotifier;
        this.backgroundNotifierService = backgroundNotifierService;
        this.countryUpdateService = countryUpdateService;
        this.lifecycleService = lifecycleService;
        this.freemiumService = freemiumService;
        // Both arguments from the widget are ignored; any widget request just attempts a start.
        openOverlayFromWidgetDispatcher.setListener((openPlayAlert, alertType) -> tryStartOverlay());
        backgroundNotifierService.addListener(this);
        backgroundNotifier.addListener(this);
        this.loginService = loginService;
        
        // The null check avoids unboxing a null Boolean, leaving overlayEnabled false.
        if (settings.getOverlayEnabledSetting().get() != null) {
            overlayEnabled = settings.getOverlayEnabledSetting().get();
        }
        // Both subscriptions are held in disposables and are released only in onDestroy.
        disposables.add(externalLifecycleService.observeState().subscribe(active -> updateActiveState(active)));
        disposables.add(settings.getOverlayEnabledSetting().observe().subscribe((enabled) -> updateEnabled(enabled)));
    }

    private void updateEnabled(final Boolean enabled) {
        overlayEnabled = enabled;
        // Example: enabled true while the lifecycle reports active means suspended is false, so
        // overlayActive becomes false and the overlay is stopped.
        overlayActive = enabled && suspended;
        if (!overlayActive) {
            stopOverlay();
        }
    }

    // the overlay is stopped as soon as it can no longer be active
    private void updateActiveState(final Boolean active) {
        suspended = !active;
        overlayActive = !active && overlayEnabled;
        if (!overlayActive) {
            stopOverlay();
        }
    }

    private void logStartupError(final Throwable error) {
        logger.error("Error on startup", error);
    }

    @Override
    public void onBackground() {
        tryStartOverlay();
    }

    @Override
    public void onForeground() {
        stopOverlay();
    }

    @Override
    public void onOverlayToggled() {
        // A toggle is ignored when no overlay view exists yet.
        if (overlayView == null) {
            return;
        }
        if (!overlayView.isDeclarationOpened()) {
            overlayView.openDeclaration();
        } else {
            // When the declaration panel is already open, the closed state is sent as a local
            // broadcast instead of acting on the view directly.
            final Intent intent = new DeclarationOverlayStateIntent(false);
            final CustomLocalBroadcastManager broadcastManager = CustomLocalBroadcastManager.getInstance();
            broadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void refreshOverlay() {
        if(overlayView != null) {
            overlayView.refresh();
        }
    }

    @Override
    public void onOverlayStartMoving() {
        logger.debug(String.format("onOverlayStartMoving %b", closeView != null));
        // The close target is visible only while the overlay is being dragged.
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOverlayStopMoving() {
        logger.debug(String.format("onOverlayStopMoving %b", closeView != null));
        if (closeView != null) {
            closeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCloseBounds(OverlayBounds bounds) {
        if (overlayView != null) {
            overlayView.setCloseBounds(bounds);
        }
    }

    @Override
    public void onOverlayMustClose() {
        logger.debug("onOverlayMustClose");
        stopOverlay();
    }

    private void tryStartOverlay() {
        // If the engine is not created yet, a one-shot listener retries once the service starts
        // and then removes itself.
        if (!application.isEngineCreated()) {
            logger.info("Engine is not created : listening to creation");
            application.addServiceLifeCycleListener(new ValriLinLifeCycleListener() {
                @Override
                public void onStarted() { }
                @Override
                public void onServiceCreated(ValriLin service) { }
                @Override
                public void onServiceStarted(ValriLin service) {
                    tryStartOverlay();
                    application.removeServiceLifeCycleListener(this);
                }
                @Override
                public void onServiceStopped(ValriLin service) { }
            });
        } else if (!Settings.canDrawOverlays(application)) {
            logger.info("Overlay is disabled");
        } else if (overlayActive && !started && loginService.isLogged() && !freemiumService.isFreemium()) {
            final Boolean isOverlayAuthorized = application.getCapabilitiesProvider().getCapabilities().isModeExpertAvailable();
            if (isOverlayAuthorized) {
                // Set before the startup sequence completes, so triggers arriving meanwhile do not
                // start a second time.
                started = true;
                final StartupSequenceController startupSequenceController = application.getStartupSequenceController();
                // If startup has already finished, registration happens at once; otherwise the
                // sequence is started and registration waits for its completion, and an error is
                // only logged.
                if (startupSequenceController.isFinished()) {
                    registerStateReceiver();
                } else {
                    startupSequenceController.start();
                    disposables.add(startupSequenceController.getCompletable()
                            .subscribe(this::onOverlayStarted, this::logStartupError));
                }
                logger.debug("Start Overlay Service");
            } else {
                logger.info("Overlay is not authorized");
            }
        }
    }

    private void stopOverlay() {
        logger.debug("Stop Overlay Service");
        // Cleared first so that tryStartOverlay can start again and a pending main-thread post
        // will not build views.
        started = false;
        logger.debug(String.format("onServiceDestroyed %b", closeView != null));
        final CustomLocalBroadcastManager broadcastManager = CustomLocalBroadcastManager.getInstance();

        countryUpdateService.removeCountryChangeListener(this);
        broadcastManager.unregisterReceiver(stateReceiver);
        lifecycleService.removeListener(this);
        // Listeners are removed before destroy so the destroyed views cannot call back into this
        // controller.
        if (closeView != null) {
            closeView.removeListener(this);
            closeView.destroy();
            closeView = null;
        }
        if (overlayView != null) {
            overlayView.removeListener(this);
            overlayView.destroy();
            overlayView = null;
        }
    }

    private void onOverlayStarted(){
        registerStateReceiver();
    }

    private void registerStateReceiver() {
        final CustomLocalBroadcastManager broadcastManager = CustomLocalBroadcastManager.getInstance();
        // A new receiver is created on each registration; stopOverlay unregisters whichever one
        // was stored last.
        stateReceiver = new DeclarationOverlayStateBroadcastReceiver(this);
        countryUpdateService.addCountryChangeListener(this);
        broadcastManager.registerReceiver(stateReceiver, new IntentFilter("DeclarationOverlayStateIntent"));
        new Handler(Looper.getMainLooper()).post(() -> {
            // View creation runs on the main looper; overlayView == null prevents building a
            // second set if registration happens twice.
            if (started && overlayView == null && Settings.canDrawOverlays(application)) {
                closeView = new CloseOverlay(application.getApplicationContext());
                closeView.addListener(SystemOverlayController.this);
                // The close target starts hidden and is shown when dragging begins.
                closeView.setVisibility(View.GONE);
                overlayView = new ICoyoteOverlay(application.getApplicationContext());
                overlayView.addListener(SystemOverlayController.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        stopOverlay();

        // After disposal, changes to the setting and to the external lifecycle no longer reach
        // this controller.
        disposables.dispose();
        backgroundNotifier.removeListener(this);
        backgroundNotifierService.removeListener(this);
    }

    @Override
    public void onBackgroundServiceStarted(ServiceType serviceType) {
        // Only the business service triggers a start; this listener is removed first.
        if (serviceType == ServiceType.BUSINESS) {
            lifecycleService.removeListener(this);
            tryStartOverlay();
        }
    }

    @Override
    public void onBackgroundServiceStopped(ServiceType serviceType) {
        // do nothing
    }

    @Override
    public void onInitialized() {
        // do nothing
    }

    @Override
    public void onCountryServerChanged(@NotNull String s, CountryServerUpdateService.ServiceLevel serviceLevel) {
        // Retries only when no overlay exists and the new country has a service level other than
        // NONE.
        if(overlayView == null && serviceLevel != CountryServerUpdateService.ServiceLevel.NONE) {
            tryStartOverlay();
        }
    }
}
