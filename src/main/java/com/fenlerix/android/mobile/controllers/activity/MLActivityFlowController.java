/*
 * Watches the automotive module connection, the foreground activity and an exemption flag. It
 * keeps a fixed table of activities that must not stay usable while the module is connected. Each
 * connection, activity or exemption event updates its field and then runs
 * checkIncompatibleActivity, which looks up the current activity's class. A FINISH entry closes
 * the activity, and a BLOCK entry launches ConnectedIncompatibleActivity over it with a
 * need-to-connect message. Entries flagged exempt are acted on only once an exemption has been
 * granted, and on connection a pending shutdown request from the previous activity is forwarded.
 */
package com.fenlerix.android.mobile.controllers.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.automotive.ConnectedIncompatibleActivity;
import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.android.activity.ICoyoteWebStatActivity;
import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.android.jump.activity.MyAccountActivity;
import com.fenlerix.android.jump.activity.offlineMaps.MapsUpdateActivity;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;
import com.fenlerix.android.jump.activity.settings.MainSettingsActivity;
import com.fenlerix.android.jump.activity.settings.SettingsActivity;
import com.fenlerix.android.mobile.activity.forgottenPassword.ForgottenPasswordActivity;
import com.fenlerix.android.mobile.activity.login.LoginActivity;
import com.fenlerix.android.mobile.activity.login.RegisterActivity;
import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity;
import com.fenlerix.android.mobile.activity.onboarding.GpsPermissionActivity;
import com.fenlerix.android.mobile.activity.onboarding.OverlayPermissionActivity;
import com.fenlerix.android.mobile.activity.onboarding.VigilanceDiscoveryActivity;
import com.fenlerix.android.mobile.activity.operators.TurnOffWifiActivity;
import com.fenlerix.android.mobile.activity.galrerio.DiscoveryMessageActivity;
import com.fenlerix.android.mobile.phoneRegistration.AskPhoneNumberActivity;
import com.fenlerix.androidCommons.activity.AsyncOperationActivity;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.automotive.AutomotiveController;
import com.fenlerix.coyote.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.navigation.activities.EditFavoriteActivity;

import app.shutdown.ShutdownListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to regroup all activities flow control.
 */
public class MLActivityFlowController implements AutomotiveModuleConnectionListener, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    /**
     * Keyed by exact runtime class, since the lookup uses getClass(), so a subclass of a listed
     * activity finds no entry and is left alone. Filled once in the constructor and only read
     * afterwards.
     */
    private Map<Class<? extends Activity>, IncompatibleActivityInfo> incompatibleActivities = new HashMap<>();
    /**
     * Last activity reported by the lifecycle service, or null when there is none;
     * previousActivity holds the one before it and is shifted on each onActivityChanged.
     */
    private Activity currentActivity;
    private Activity previousActivity;
    /**
     * Mirrors the module state; while it is false the check returns without acting on any entry.
     */
    private boolean connected;
    /**
     * Starts false, so exempt entries are skipped until onExemptionChanged(true) arrives.
     */
    private boolean exemptionGranted;
    private AsyncActivityOperationService asyncOperationService;

    /**
     * FINISH closes the current activity; BLOCK leaves it in place and launches
     * ConnectedIncompatibleActivity on top of it.
     */
    private enum IncompatibleActivityBehaviour {
        FINISH, BLOCK
    }

    private static class IncompatibleActivityInfo {

        /**
         * Shared immutable instances for the three combinations the table uses; the map stores
         * these same objects under many keys instead of allocating one per entry.
         */
        static final IncompatibleActivityInfo finishInfo = new IncompatibleActivityInfo(false, IncompatibleActivityBehaviour.FINISH);
        static final IncompatibleActivityInfo blockInfo = new IncompatibleActivityInfo(false, IncompatibleActivityBehaviour.BLOCK);
        static final IncompatibleActivityInfo exemptFinishInfo = new IncompatibleActivityInfo(true, IncompatibleActivityBehaviour.FINISH);

        final boolean exempt;
        final IncompatibleActivityBehaviour behaviour;

        IncompatibleActivityInfo(boolean exempt, IncompatibleActivityBehaviour behaviour) {
            this.exempt = exempt;
            this.behaviour = behaviour;
        }

    }

    /**
     * The lifecycle service supplies activity changes, the automotive controller supplies
     * connection state, and the async operation service launches the blocking screen.
     */
    public MLActivityFlowController(AndroidApplicationLifecycleService applicationLifecycleService, AutomotiveController automotiveController, AsyncActivityOperationService asyncOperationService) {
        this.asyncOperationService = asyncOperationService;

        incompatibleActivities.put(LoginActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(RegisterActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(ForgottenPasswordActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(ICoyoteWebViewActivity.class, IncompatibleActivityInfo.finishInfo);
        incompatibleActivities.put(ICoyoteWebStatActivity.class, IncompatibleActivityInfo.finishInfo);
        incompatibleActivities.put(ICoyoteWebShopActivity.class, IncompatibleActivityInfo.finishInfo);
        incompatibleActivities.put(AskPhoneNumberActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(MapsUpdateActivity.class, IncompatibleActivityInfo.finishInfo);
        incompatibleActivities.put(GpsPermissionActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(OverlayPermissionActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(DualSimActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(TurnOffWifiActivity.class, IncompatibleActivityInfo.blockInfo);
        incompatibleActivities.put(DiscoveryMessageActivity.class, IncompatibleActivityInfo.blockInfo);

        incompatibleActivities.put(MyAccountActivity.class, IncompatibleActivityInfo.exemptFinishInfo);
        incompatibleActivities.put(MainSettingsActivity.class, IncompatibleActivityInfo.exemptFinishInfo);
        incompatibleActivities.put(EditFavoriteActivity.class, IncompatibleActivityInfo.exemptFinishInfo);
        incompatibleActivities.put(SettingsActivity.class, IncompatibleActivityInfo.exemptFinishInfo);
        incompatibleActivities.put(OfflineMapsDownloaderActivity.class, IncompatibleActivityInfo.exemptFinishInfo);
        incompatibleActivities.put(VigilanceDiscoveryActivity.class, IncompatibleActivityInfo.exemptFinishInfo);


        // Both pieces of state are read before the listeners are registered, so a callback
        // arriving during registration already sees the current activity and connection.
        this.currentActivity = applicationLifecycleService.getActivity();

        this.connected = automotiveController.isConnected();

        automotiveController.addConnectionListener(this);

        applicationLifecycleService.addListenerWithDelivery(this, true);
    }

    public void onCoreModuleChanged(boolean core) {
        // no action
    }

    @Override
    public void onModuleConnected() {
        // The flag is set before the check because the check acts only while connected.
        connected = true;
        checkIncompatibleActivity();
        // Runs after the check. If the activity shown before the current one was an
        // AsyncOperationActivity that had asked to shut down, the request is passed on to the
        // ShutdownListener from the application's service repository; the application must be a
        // CoyoteApplication for the cast to succeed.
        if (previousActivity instanceof AsyncOperationActivity && ((AsyncOperationActivity) previousActivity).isShutdownRequested()) {
            ((CoyoteApplication)previousActivity.getApplication()).getServiceRepository().get(ShutdownListener.class).requestShutdown();
        }
    }

    @Override
    public void onModuleDisconnected() {
        // With connected now false the following check returns at once, so nothing finished or
        // blocked earlier is undone here.
        connected = false;
        checkIncompatibleActivity();
    }

    @Override
    public void onForegroundChanged(boolean inForeground) {
        // no action
    }

    @Override
    public void onRecognitionAvailabilityChanged(boolean canStartRecognition) {
        // no action
    }

    public void onExemptionChanged(boolean exemptionGranted) {
        // Granting rechecks immediately, so an exempt activity already on screen is finished at
        // once, for example MainSettingsActivity while connected.
        this.exemptionGranted = exemptionGranted;
        checkIncompatibleActivity();
    }

    @Override
    public void onActivityChanged(@Nullable Activity currentActivity) {
        // Shifted before overwriting so that onModuleConnected can inspect the activity shown
        // before this one; a null activity is stored as is and the check then skips it.
        previousActivity = this.currentActivity;
        this.currentActivity = currentActivity;
        checkIncompatibleActivity();
    }

    /**
     * Updates the flag without running the check, so the current activity is only re-evaluated on
     * the next event.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    private void checkIncompatibleActivity() {
        // Skips a null or already finishing activity, so repeated events after finish() do not
        // finish it again.
        if (currentActivity != null && !currentActivity.isFinishing()) {

            if (connected) {
                // Example: connected with LoginActivity current gives blockInfo, which is not
                // exempt, so the blocking screen is launched; MyAccountActivity with no exemption
                // gives exemptFinishInfo and nothing happens.
                IncompatibleActivityInfo info = incompatibleActivities.get(currentActivity.getClass());
                if (info != null) {
                    // exempt activities are only handled once exemptionGranted is set
                    if ((exemptionGranted) || (!info.exempt)) {
                        if (info.behaviour == IncompatibleActivityBehaviour.FINISH) {
                            new StringBuilder("Finishing incompatible activity : ").append(currentActivity).toString();
                            currentActivity.finish();
                        } else {
                            new StringBuilder("Blocking incompatible activity with ConnectedIncompatibleActivity : ").append(currentActivity).toString();
                            // Runs on every check while a blocked activity is current, including
                            // exemption changes.
                            asyncOperationService.startActivityWithIntent(ConnectedIncompatibleActivity.class, false, intent -> showConnectionRequired(this, intent));
                        }
                    }
                }
            }
        }
    }

    /**
     * Intent configurer for the blocking launch: it marks the ConnectedIncompatibleActivity intent
     * with the NEED_TO_CONNECT message type before that activity starts.
     */
    public static void showConnectionRequired(MLActivityFlowController mlActivityFlowController, Intent intent) {
        ConnectedIncompatibleActivity.putMessageType(intent, ConnectedIncompatibleActivity.MessageType.NEED_TO_CONNECT);
    }
}
