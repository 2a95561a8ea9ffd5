/*
 * Decides when the floating overlay may appear, and creates or tears down its two views: a close
 * target and the overlay itself. Start attempts come from the BUSINESS service being created, from
 * country updates, from the boolean source turning false and from the listenable source's
 * callback. Each of them goes through tryStartOverlay, which checks the engine, the draw
 * permission, the login, the freemium status, expert mode and shouldShow. A start that passes sets
 * started, waits for the startup sequence if it has not finished, then registers listeners and
 * posts creation of the views to the main thread. Stops come from the close target, the boolean
 * source turning true, a connection update that clears shouldShow, and onDestroy.
 */
package app.overlay3;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fenlerix.android.mobile.overlay.utils.OverlayBounds;
import app.connection.ConnectionStatus;
import freemium.FreemiumService;
import app.looper.LooperListeners;
import app.looper.ServiceLooperThread;
import app.observable.BooleanSource;
import app.service.ServiceListener;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.AppInitializer2;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.DeclarationOverlayStateBroadcastReceiver;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.mobile.overlay.overlay.CloseOverlay;
import com.fenlerix.android.mobile.overlay.view.ICoyoteOverlay;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.service.services.ServiceLifecycleObserver;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.ui.intent.DeclarationOverlayStateIntent;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.fenlerix.controller.Controller;

import listener2.Listenable;

import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

public final class OverlayController implements LooperListeners.LooperListener, ICoyoteOverlay.OverlayListener, CloseOverlay.CloseListener, DeclarationOverlayStateBroadcastReceiver.DeclarationStateListener, CountryServerUpdateService.CountryServerUpdateListener, Controller, ServiceLifecycleObserver.ServiceLifecycleListener, BooleanSource.Listener, Listenable.Listener {
    private final ICoyoteNewApplication application;
    private final LooperListeners appStateHolder;
    private final BooleanSource stateSource;
    private final CountryServerUpdateService countryUpdateService;
    private final ServiceLifecycleObserver serviceManager;
    private final FreemiumService restrictionChecker;
    private final LoginService loginService;
    /**
     * Set when a start has been accepted and cleared by stopOverlayService. It keeps
     * tryStartOverlay from starting twice while views are still being built.
     */
    private boolean started;
    private CloseOverlay closeView;
    private ICoyoteOverlay overlayView;
    private DeclarationOverlayStateBroadcastReceiver stateReceiver;
    /**
     * Holds the connection and settings subscriptions plus any pending startup wait. All of them
     * are disposed together in onDestroy.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The subscription waiting on the startup sequence, kept so that a stop before startup ends
     * can cancel the deferred start.
     */
    private Disposable pendingStart;
    /**
     * Inverse of the last connection value, kept so that setting changes can recompute shouldShow.
     */
    private boolean suppressed;
    private boolean enabled;
    /**
     * True only when the overlay setting is enabled and the connection stream last reported false.
     * tryStartOverlay refuses to start while it is false.
     */
    boolean shouldShow;

    public OverlayController(final ICoyoteNewApplication coyoteNewApplication, final LooperListeners coyoteAppStateProvider, final BooleanSource booleanSource, final Listenable source, final CountryServerUpdateService countryServerUpdateService, final ServiceLifecycleObserver valriLinMonitor, final LoginService loginService, final FreemiumService freemiumService, final AdvancedSettings advancedSettings, final ConnectionStatus connectionStatus) {
        this.application = coyoteNewApplication;
        this.appStateHolder = coyoteAppStateProvider;
        this.stateSource = booleanSource;
        this.countryUpdateService = countryServerUpdateService;
        this.serviceManager = valriLinMonitor;
        this.restrictionChecker = freemiumService;
        source.setListener(this);
        booleanSource.addListener(this);
        ((ServiceLooperThread) coyoteAppStateProvider).addListener(this);
        this.loginService = loginService;
        // Seeds enabled from the setting before change notifications arrive, so shouldShow can be
        // computed before the first change.
        this.enabled = (boolean) advancedSettings.getEnableOverlay().coerce(false);
        // Each connection update goes through updateSuppressed, which can stop a running overlay.
        this.disposables.add(connectionStatus.observeConnected().subscribe(connected -> this.updateSuppressed(connected)));
        // Setting changes only recompute shouldShow. They neither start nor stop the overlay; the
        // next trigger picks up the new value.
        this.disposables.add(advancedSettings.getEnableOverlay().observeChanges().subscribe((aBoolean) -> {
            this.enabled = aBoolean;
            this.shouldShow = this.enabled & this.suppressed;
        }));
        // Last: the observer replays a created service at once, and onServiceCreated needs the
        // fields above.
        valriLinMonitor.addListener(this);
    }

    /**
     * The source's signal: retries the start.
     */
    public static void startOverlayFromCallback(OverlayController controller) {
        controller.tryStartOverlay();
    }

    /**
     * Runs all the gates in order: engine, draw permission, then the view, shouldShow, started,
     * login and freemium checks, then expert mode. A call that fails a check only logs and
     * returns, except when the engine is missing, which queues a retry. Safe to call repeatedly,
     * because started blocks a second start.
     */
    private void tryStartOverlay() {
        if (this.application.isEngineCreated()) {
            if (Settings.canDrawOverlays(this.application)) {
                // Start only once, while the overlay views are missing and showing is allowed
                if ((this.closeView == null || this.overlayView == null) && this.shouldShow && !this.started && this.loginService.isLoggedIn() && !this.restrictionChecker.isFreemium()) {
                    final ProfileConfigManager profilePermissionManager = KoinJavaComponent.get(ProfileConfigManager.class);
                    if (profilePermissionManager.getUnlockProfile().isModeExpertAvailable()) {
                        // Set before waiting on startup, so triggers that arrive during the wait
                        // are ignored.
                        this.started = true;
                        final AppInitializer2 startupSequenceController = (AppInitializer2) this.application.getStartupSequenceController();
                        if (startupSequenceController.isFinished()) {
                            this.startOverlayService();
                        } else {
                            startupSequenceController.start();
                            // The overlay starts only when the startup completable completes.
                            // Errors go to StartupErrorHandler, which only logs them, so in that
                            // case no views appear and started stays true.
                            this.pendingStart = startupSequenceController.getCompletable().subscribe(this::startOverlayService, StartupErrorHandler.instance);
                            this.disposables.add(this.pendingStart);
                        }
                        LogDelegate.INSTANCE.warn("Start Overlay Service");
                    } else {
                        LogDelegate.INSTANCE.error("Overlay is not authorized");
                    }
                }
            } else {
                LogDelegate.INSTANCE.error("Overlay is disabled");
            }
        } else {
            LogDelegate.INSTANCE.error("Engine is not created : listening to creation");
            // Retry once the engine has been created, then stop listening
            this.application.addServiceListener(new ServiceListener() {
                @Override
                public void onServiceDestroyed() {
                }

                @Override
                public void onServiceStarted(final ValriLin valriLin) {
                }

                @Override
                public void onServiceStopped(final ValriLin valriLin) {
                }

                @Override
                public final void onServiceCreated(final ValriLin service) {
                    OverlayController.this.tryStartOverlay();
                    OverlayController.this.application.removeServiceListener(this);
                }
            }

            );
        }
    }

    /**
     * Registers for declaration-state broadcasts and country updates, then builds the views. The
     * listeners are undone in stopOverlayService.
     */
    private void startOverlayService() {
        final CustomLocalBroadcastManager instance = CustomLocalBroadcastManager.getInstance();
        this.stateReceiver = new DeclarationOverlayStateBroadcastReceiver(this);
        this.countryUpdateService.addListener(this);
        instance.registerReceiver(this.stateReceiver, new IntentFilter("DeclarationOverlayStateIntent"));
        // View creation is posted to the main looper, so it runs later than this call and possibly
        // after a stop.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checks again, because a stop or a revoked permission may have come between the post
            // and its run. Without this check, views could be built after teardown.
            if (this.started && this.overlayView == null && Settings.canDrawOverlays(this.application)) {
                this.closeView = new CloseOverlay(this.application.getApplicationContext());
                this.closeView.addListener(this);
                // The close target starts hidden. onCloseBoundsExited shows it and
                // onPositionChanged hides it again.
                this.closeView.setVisibility(View.GONE);
                this.overlayView = new ICoyoteOverlay(this.application.getApplicationContext());
                this.overlayView.addListener(this);
            }

        }

        );
    }

    /**
     * Undoes everything a start set up and may be called when nothing was started, since each view
     * is checked for null first. Afterwards tryStartOverlay can start again, because started is
     * false and the views are null.
     */
    private void stopOverlayService() {
        LogDelegate.INSTANCE.warn("Stop Overlay Service");
        this.started = false;
        // CompositeDisposable.remove also disposes the subscription, which cancels a start still
        // waiting on the startup sequence.
        if (this.pendingStart != null) {
            this.disposables.remove(this.pendingStart);
            this.pendingStart = null;
        }
        final LogDelegate instance = LogDelegate.INSTANCE;
        final StringBuilder sb = new StringBuilder();
        sb.append("onServiceDestroyed ");
        sb.append(this.closeView != null);
        instance.warn(String.format(sb.toString(), new Object[0]));
        final CustomLocalBroadcastManager instance2 = CustomLocalBroadcastManager.getInstance();
        this.countryUpdateService.removeListener(this);
        instance2.unregisterReceiver(this.stateReceiver);
        // After a stop, creation of the BUSINESS service no longer triggers a start; the other
        // triggers still do.
        this.serviceManager.removeListener(this);
        if (this.closeView != null) {
            this.closeView.removeListener(this);
            this.closeView.destroy();
            this.closeView = null;
        }
        if (this.overlayView != null) {
            this.overlayView.removeListener(this);
            this.overlayView.destroy();
            this.overlayView = null;
        }
    }

    @Override
    public final void onServiceCreated(final ServiceType serviceType) {
        // Only creation of the BUSINESS service counts. The listener is removed first, so this
        // path tries to start at most once.
        if (serviceType == ServiceType.BUSINESS) {
            this.serviceManager.removeListener(this);
            this.tryStartOverlay();
        }
    }

    @Override
    public final void onServiceDestroyed(final ServiceType serviceType) {
    }

    @Override
    public final void onCountryUpdated(final String s, final CountryServerUpdateService.ServiceLevel serviceLevel) {
        // Retries only while no overlay view exists and the country has some service level. A NONE
        // level never triggers a start.
        if (this.overlayView == null && serviceLevel != CountryServerUpdateService.ServiceLevel.NONE) {
            this.tryStartOverlay();
        }
    }

    @Override
    public final void onBoundsChanged(final OverlayBounds bounds) {
        // Forwards the bounds to the overlay view. Updates that arrive before the overlay exists
        // or after it is torn down are dropped.
        if (this.overlayView != null) {
            this.overlayView.setCloseBounds(bounds);
        }
    }

    @Override
    public final void onPositionChanged() {
        final LogDelegate instance = LogDelegate.INSTANCE;
        final StringBuilder sb = new StringBuilder();
        sb.append("onOverlayStopMoving ");
        sb.append(this.closeView != null);
        instance.warn(String.format(sb.toString(), new Object[0]));
        // Hides the close target again once the overlay stops moving.
        if (this.closeView != null) {
            this.closeView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCloseBoundsEntered() {
        LogDelegate.INSTANCE.warn("onOverlayMustClose");
        // The overlay entered the close target, so the whole overlay is torn down. It comes back
        // only through a later start trigger.
        this.stopOverlayService();
    }

    @Override
    public final void onCloseBoundsExited() {
        final LogDelegate instance = LogDelegate.INSTANCE;
        final StringBuilder sb = new StringBuilder();
        sb.append("onOverlayStartMoving ");
        sb.append(this.closeView != null);
        instance.warn(String.format(sb.toString(), new Object[0]));
        if (this.closeView != null) {
            // Shows the close target while the overlay is being moved.
            this.closeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideDetailsPanel() {
        // Expands the overlay view.
        if (this.overlayView != null) {
            this.overlayView.expand();
        }
    }

    @Override
    public final void showDetailsPanel() {
        if (this.overlayView == null) {
            return;
        }
        // The first call minimizes the overlay. When it is already minimized, a declaration-state
        // broadcast carrying false is sent instead.
        if (!this.overlayView.isMinimized()) {
            this.overlayView.minimize();
        } else {
            CustomLocalBroadcastManager.getInstance().sendBroadcast(new DeclarationOverlayStateIntent(false));
        }
    }

    @Override
    public final void onTrue() {
        // The boolean source turning true stops the overlay, and turning false in onFalse tries to
        // start it again.
        this.stopOverlayService();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onDestroy() {
        // Stops first so views and receivers go away, then disposes the subscriptions. After
        // dispose, the CompositeDisposable disposes anything added to it at once.
        this.stopOverlayService();
        disposables.dispose();
        ((ServiceLooperThread) this.appStateHolder).removeListener(this);
        this.stateSource.removeListener(this);
    }

    @Override
    public final void onFalse() {
        this.tryStartOverlay();
    }

    /**
     * Example: connected true gives suppressed false and shouldShow false, so the overlay stops.
     * Connected false with enabled true gives shouldShow true, but nothing starts until the next
     * trigger.
     */
    private void updateSuppressed(Boolean suppressed) {
        this.suppressed = !suppressed;
        this.shouldShow = (!suppressed & this.enabled);
        if (!this.shouldShow) {
            this.stopOverlayService();
        }
    }
}
