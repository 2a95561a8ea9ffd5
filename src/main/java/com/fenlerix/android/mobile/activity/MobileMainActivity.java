/*
 * Hosts the mobile main screen on top of MainActivity. createPresenter builds the shared
 * PageStack, the StartupPageNavigator that registers on it and the GuidanceMainContainerPart, and
 * passes the last two to a MobileMainContainerFactory. setUpMainContent then links that stack to
 * the container's controller, adds a navigation page and a GalbeRo page, restores the startup page
 * and starts a GalbeRoController. Because setUpMainContent and onDestroy use the fields that
 * createPresenter sets, createPresenter has to run first. onResume and onPause start and stop
 * ValtaRex on the container, and both setUpMainContent and onResume show the session-lost dialog
 * when the state machine is in SESSION_LOST.
 */
package com.fenlerix.android.mobile.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import app.pages.AnyModeCheck;
import app.pages.ExpertAvailabilityCheck;
import app.pages.ExpertModeRequester;
import app.pages.GalbeRoController;
import app.pages.NegatedModeCheck;
import app.pages.PageStack;
import app.pages.StartupPageNavigator;
import pages.GalbeRoFactory;
import pages.NavigationPageFactory;

import app.core.AlertingProvider;
import app.activity.ActivityHost;
import app.activityrequest.RequestDispatcher;
import app.shutdown.ShutdownDialog;
import com.fenlerix.android.R;
import app.maincontainer.MainContainerViewModel;
import app.maincontainer.MainContainerFactory;
import app.concurrent.scheduling.TaskScheduler;
import freemium.FreemiumService;
import com.fenlerix.android.mobile.controllers.tracking.MobileProfileTrackerController;
import app.shutdown.ShutdownListener;
import app.misc.SessionLostPresenter;
import alerting2.AlertViewState;
import statemachine2.StateMachine;
import dialog.DialogHost;
import log.LogDelegate;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.MainActivity;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.mobile.controllers.settings.MobilePermissionsController;
import com.fenlerix.android.mobile.services.rating.RatingService;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.securitymessage.SecurityMessageMarker;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.navigation.views.maincontainer.GuidanceMainContainerPart;
import com.fenlerix.navigation.views.maincontainer.MainContainerHolder;

import io.reactivex.internal.observers.EmptyCompletableObserver;

import org.koin.java.KoinJavaComponent;

public class MobileMainActivity extends MainActivity {

    public static final int DEFAULT_ORIENTATION = 0;

    /**
     * Created in createPresenter and shared with both page factories and the container factory;
     * onResume and onPause use it without a null check.
     */
    private GuidanceMainContainerPart mainContainer;
    /**
     * Last orientation seen. It is set in setUpMainContent and updated in onConfigurationChanged,
     * so only real changes get logged.
     */
    private int lastOrientation;
    private StartupPageNavigator mainController;
    private PageStack contentController;
    /**
     * Kept only so that onDestroy can dispose the rating feedback subscription made in onCreate.
     */
    private EmptyCompletableObserver ratingSubscription;

    /**
     * Builds a new SessionLostPresenter on each call from Koin-provided collaborators and shows
     * its dialog. The application context is cast to CoyoteApplication, so it must be of that
     * type.
     */
    private void handleSessionLost() {
        ShutdownListener overlayController = KoinJavaComponent.get(ShutdownListener.class);
        SessionLostPresenter sessionLostPresenter = new SessionLostPresenter(
                (CoyoteApplication)getApplicationContext(),
                overlayController,
                KoinJavaComponent.get(RequestDispatcher.class),
                KoinJavaComponent.get(DialogHost.class));
        sessionLostPresenter.showSessionLostDialog();
    }

    @Override
    protected final boolean setUpMainContent() {
        MainContainerViewModel mainContainerViewModel = getMainContainerViewModel();
        MainContainerHolder mainContainerHolder = mainContainerViewModel.getMainContainer();
        CoyoteApplication coyoteApplication = (CoyoteApplication)getApplication();
        ActivityHost activityHost = KoinJavaComponent.get(ActivityHost.class);
        AlertViewState alertViewState = mainContainerViewModel.getRouteViewModel();
        // The stack gets the container's controller as its page manager before any page is added.
        contentController.setPageManager(mainContainerHolder.getController());
        // Both factories receive the same route alert state, speed limit view model, navigator and
        // container part. The navigation page is added first, then the GalbeRo page.
        contentController.addPage(new NavigationPageFactory(
                    alertViewState,
                    mainContainerViewModel.getAlertingViewModel(),
                    mainContainerViewModel.getSpeedLimitViewModel(),
                    mainController,
                    mainContainer,
                    activityHost
            ));
        contentController.addPage(new GalbeRoFactory(
                alertViewState,
                pageContext,
                mainContainerViewModel.getSpeedLimitViewModel(),
                mainController,
                mainContainer
        ));
        // Runs only once both factories are in the stack.
        mainController.restoreStartupPage();
        lastOrientation = getResources().getConfiguration().orientation;

        ProfileConfigManager profileConfigManager = KoinJavaComponent.get(ProfileConfigManager.class);
        FreemiumService freemiumService = KoinJavaComponent.get(FreemiumService.class);
        AlertingProvider alertingProvider = KoinJavaComponent.get(AlertingProvider.class);
        ExpertModeRequester expertModeRequester = new ExpertModeRequester(
                KoinJavaComponent.get(TaskScheduler.class),
                alertingProvider.getAlertingService());
        // The GalbeRoController gets a requester built on the task scheduler and the alerting
        // service. It also gets a mode check made from an expert availability check on the profile
        // config and a negated check on the freemium service.
        AnyModeCheck anyModeCheck = new AnyModeCheck(new ExpertAvailabilityCheck(profileConfigManager), new NegatedModeCheck(freemiumService));
        GalbeRoController galbeRoController = new GalbeRoController(mainController, freemiumService, expertModeRequester, anyModeCheck);
        galbeRoController.start();

        StateMachine stateMachine = KoinJavaComponent.get(StateMachine.class);
        // On SESSION_LOST the dialog is shown and false is returned, even though the pages and the
        // controller above are already set up. Otherwise the result is true.
        if (stateMachine.getState().getId() == CoyoteHLStateId.SESSION_LOST) {
            handleSessionLost();
            return false;
        }

        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        MobilePermissionsController mobilePermissionsController = KoinJavaComponent.get(MobilePermissionsController.class);
        mobilePermissionsController.requestBluetoothPermission();
    }

    /**
     * If no open view handles the back press, the shutdown dialog takes over.
     */
    @Override
    public final void onBackPressed() {
        // The view model gets the first chance to consume the press; the quit dialog appears only
        // when it reports false.
        boolean handled = getMainContainerViewModel().onBackPressed();
        if (!handled) {
            ShutdownDialog shutdownDialog = KoinJavaComponent.get(ShutdownDialog.class);
            // When the dialog runs this callback, it sets no_anim as the entering transition and
            // fadeout as the exiting one.
            shutdownDialog.showQuitConfirmation(() -> overridePendingTransition(R.anim.no_anim, R.anim.fadeout));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs. For example, turning from portrait (1) to landscape (2) writes "orientation
        // changed from 1, to 2" at warn level and stores 2; equal values log nothing.
        if (newConfig.orientation != lastOrientation) {
            LogDelegate.INSTANCE.warn(String.format("orientation changed from %d, to %d", lastOrientation, newConfig.orientation));
            lastOrientation = newConfig.orientation;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result of the no-argument subscribe is cast to EmptyCompletableObserver and stored
        // so onDestroy can dispose it.
        ratingSubscription = (EmptyCompletableObserver) KoinJavaComponent.<RatingService>get(RatingService.class).observeFeedbackState().subscribe();

        // The instance is discarded; the call only makes Koin resolve it at this point.
        KoinJavaComponent.get(SecurityMessageMarker.class);

        // Tracking is updated from both profiles by the profile tracker (TrackingModule), which
        // follows the unlocked and the app profile from its creation on.
        KoinJavaComponent.get(MobileProfileTrackerController.class);
    }

    @Override
    protected final void onDestroy() {
        // The navigator is unregistered from the page stack before the stack is cleared and
        // dropped.
        if (mainController != null) {
            mainController.unregisterPageStack();
        }

        contentController.clear();
        contentController = null;

        // Guarded because the subscription is only set in onCreate.
        if (ratingSubscription != null) {
            ratingSubscription.dispose();
        }

        super.onDestroy();
    }

    @Override
    protected final void onPause() {
        super.onPause();

        mainContainer.stopValtaRex();
    }

    @Override
    protected final void onResume() {
        // Lane assist is started here and stopped again in onPause, so it only runs while the
        // activity is in the foreground. This and the session-lost check run before
        // super.onResume.
        mainContainer.startValtaRex();

        // Same check as in setUpMainContent, but here resuming still goes on after the dialog is
        // shown.
        StateMachine stateMachine = KoinJavaComponent.get(StateMachine.class);
        if (stateMachine.getState().getId() == CoyoteHLStateId.SESSION_LOST) {
            handleSessionLost();
        }

        super.onResume();
        Intent intent = getIntent();
        if(intent != null) {
            Bundle extras = intent.getExtras();
            if(extras != null) {
                // getBoolean returns false when the extra is missing. getIntent returns the same
                // launch intent each time, so the extra is read again on every resume until the
                // intent is replaced.
                boolean shouldCloseAllViews = extras.getBoolean("should_close_all_views");
                if (shouldCloseAllViews) {
                    closeAllViews();
                }
            }
        }
    }

    @Override
    protected final MainContainerFactory createPresenter() {
        FreemiumService freemiumService = KoinJavaComponent.get(FreemiumService.class);
        GeneralSettingsRepository generalSettingsRepository = KoinJavaComponent.<SettingsRepositories>get(SettingsRepositories.class).getGeneralSettingsRepository();

        // The stack is created before the navigator because the navigator takes it in its
        // constructor. registerPageStack is called right after, and onDestroy undoes it with
        // unregisterPageStack.
        contentController = new PageStack();
        mainController = new StartupPageNavigator(
                contentController,
                freemiumService,
                generalSettingsRepository
        );
        mainController.registerPageStack();

        mainContainer = new GuidanceMainContainerPart();
        return new MobileMainContainerFactory(mainContainer, mainController);
    }
}
