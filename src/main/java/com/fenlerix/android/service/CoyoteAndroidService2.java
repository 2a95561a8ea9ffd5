/*
 * Android service core that drives the high-level state machine held in dispatcher from engine
 * replies, country server updates and traffic samples. initImplementation registers with the
 * country update and traffic services, and releaseResources removes both before the base class
 * cleans up. startStateMachine attaches a CoyoteStateTransitionHandler and fires EVENT_START.
 * Entering COYOTE_SERVICE attaches a StartSubStateListener, whose transitions come back through
 * retryIfDue, and fires EVENT_RUN.
 */
package com.fenlerix.android.service;

import android.app.Service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.intent.CoyoteFeedVersionIntent;
import com.fenlerix.android.settings.model.GeneralSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.app.Parameters;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId;
import com.fenlerix.library.common.model.ValriLinErrorModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel;
import com.fenlerix.logger.LogCategory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import analytics.BackendErrorEvent;
import com.fenlerix.coyote.services.connectivity.SolriTecService;
import log.LogDelegate;
import org.koin.java.KoinJavaComponent;
import app.parameters.AppParameters;
import app.parameters.ParametersBackupManager;
import statemachine2.HighLevelState;
import app.statemachine2.StartValriLin;
import tracking.TrackingService;

public final class CoyoteAndroidService2 extends ValriLinImpl implements SolriTecService.SolriTecServiceListener, CountryServerUpdateService.CountryServerUpdateListener {

    /**
     * Time in milliseconds of the last poll made by retryIfDue; it starts at zero, so the first
     * retry polls.
     */
    private long lastRetryTime;
    /**
     * Compared by reference in onSolriTecChanged, so only this exact instance counts as zero usage
     * there.
     */
    private final MemorySize zeroMemory = MemorySize.ZERO;
    /**
     * Run of consecutive SESSION_KEY_EXPIRED replies; only a reply handled in the default branch
     * of onValriLinSuccess resets it.
     */
    private int sessionKeyExpiredCount;
    private MemorySize currentRxUsage;
    private MemorySize currentTxUsage;

    public CoyoteAndroidService2(Service service) {
        super(service);
    }

    /**
     * Polls only when the start sub-state moves to COYOTE_RETRY and more than 15 s have passed
     * since the last poll from here. Example: last poll at 100000 ms and a retry at 110000 ms
     * gives 10000 and is skipped; a retry at 116000 ms polls and sets lastRetryTime to 116000.
     */
    public static void retryIfDue(CoyoteAndroidService2 androidService, StartCoyoteSubStateId nextSubState) {
        if (nextSubState == StartCoyoteSubStateId.COYOTE_RETRY) {
            long now = System.currentTimeMillis();
            long retryInterval = now - androidService.lastRetryTime;
            if (retryInterval > 15000L) {
                androidService.lastRetryTime = now;
                androidService.application.getValriLin().poll();
            }
        }

    }

    /**
     * Pairs the server error name with the action taken for it (login_auto, logout, block or none)
     * in one tracking event.
     */
    private void reportError(String code, String action) {
        KoinJavaComponent.get(TrackingService.class).track(new BackendErrorEvent(code, action));
    }

    @Override
    public final void onCountryUpdated(String code, CountryServerUpdateService.ServiceLevel level) {
        LogDelegate.INSTANCE.warn("onCountryServerUpdate (" + code + ")");
        // beginUpdating here is matched by endUpdating in CountrySwitchRefreshTask 500 ms later;
        // with no manager the update is ignored.
        ParametersBackupManager backupMgr = KoinJavaComponent.get(ParametersBackupManager.class);
        if (backupMgr != null) {
            backupMgr.beginUpdating();
            AppParameters listener = backupMgr.getListener();
            Integer newServerId = null;

            // Reverse lookup from code to id that stops at the first case-insensitive match.
            // HashMap order is unspecified, so if two ids share a code, either may be chosen.
            Iterator entries = ((HashMap) Parameters.COUNTRY_CODES).entrySet().iterator();
            while (entries.hasNext() && newServerId == null) {
                Map.Entry entry = (Map.Entry) entries.next();
                if (((String) entry.getValue()).equalsIgnoreCase(code)) {
                    newServerId = (Integer) entry.getKey();
                }
            }

            // An unknown code stores 0 rather than keeping the previous country.
            listener.setInt("CONFIG_CURRENT_COUNTRY", newServerId == null ? 0 : newServerId);
            if (newServerId != null) {
                LogDelegate.INSTANCE.warn(String.format("onCountryServerChanged(%s) id:%d OK", code, listener.getCurrentCountry()));
            } else {
                LogDelegate.INSTANCE.debug(String.format("onCountryServerChanged(%s) id:%d KO", code, listener.getCurrentCountry()));
            }

            // One-shot timer; cancelling it in finally ends its thread after the single run, even
            // if endUpdating throws.
            final Timer refreshTimer = new Timer();
            final TimerTask refreshTask = new CountrySwitchRefreshTask(backupMgr);
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        refreshTask.run();
                    } finally {
                        refreshTimer.cancel();
                    }
                }
            }, 500L);
        }

    }

    @Override
    public final void startStateMachine() {
        // The handler is attached before EVENT_START so it is registered for the transitions that
        // event causes.
        dispatcher.addListener(new CoyoteStateTransitionHandler(this.application, dispatcher, this));
        dispatcher.onEvent(CoyoteEvent.EVENT_START);
    }

    @Override
    protected final void releaseResources() {
        LogDelegate.INSTANCE.warn("internOnDestroy");

        service.stopForeground(true);
        // Drops the registrations made in initImplementation.
        KoinJavaComponent.get(SolriTecService.class).removeListener(this);
        KoinJavaComponent.get(CountryServerUpdateService.class).removeListener(this);

        super.releaseResources();
    }

    @Override
    protected final void initImplementation() {
        long starttime = System.currentTimeMillis();
        LogDelegate.INSTANCE.warn("onLooperPrepared");

        KoinJavaComponent.get(CountryServerUpdateService.class).addListener(this);
        LogDelegate.INSTANCE.warn("N3ServiceImpl: onServiceCreated() : " + (System.currentTimeMillis() - starttime) + " ms.");
        // Both usage fields start at the shared zero instance before the traffic listener is
        // added, so the first sample has a baseline.
        this.currentRxUsage = this.zeroMemory;
        this.currentTxUsage = this.zeroMemory;
        KoinJavaComponent.get(SolriTecService.class).addListener(this);
    }

    @Override
    public final void onStateChanged(HighLevelState oldState, HighLevelState newState) {
        if (newState.getId() == CoyoteHLStateId.COYOTE_SERVICE) {
            // A state with this id is expected to be a StartValriLin; its sub-state transitions
            // reach retryIfDue through StartSubStateListener.
            StartValriLin startCheckState = (StartValriLin) newState;
            startCheckState.addTransitionListener(new StartSubStateListener(this));
            SettingsRepositories settingsRepo = KoinJavaComponent.get(SettingsRepositories.class);
            GeneralSettings generalSettings = settingsRepo.getGeneralSettingsRepository().getGeneralSettings();
            // A missing counter reads as 0, and the stored value stops at 3: a stored 2 becomes 3,
            // and a stored 3 stays.
            Integer launchCounter = generalSettings.getLaunchCounter().coerce(0);
            if (launchCounter <= 2) {
                generalSettings.getLaunchCounter().set(launchCounter + 1);
            }

            this.dispatcher.onEvent(CoyoteEvent.EVENT_RUN);
        }

    }

    @Override
    public final void onSolriTecChanged(MemorySize currentRxBytes, MemorySize currentTxBytes) {
        // Identity checks, not equals: a new object holding the same size still counts as a
        // change.
        if (currentRxUsage == currentRxBytes && this.currentTxUsage == currentTxBytes) {
            return;
        } else {
            this.currentRxUsage = currentRxBytes;
            this.currentTxUsage = currentTxBytes;
            // Samples come on the sampler's timer thread, which starts before the engine is
            // created and may still be sending one while the engine goes: only a live engine hears.
            ValriLin valriLin = this.application.getValriLin();
            // Nothing is sent while the engine is absent or when both values are the zeroMemory
            // instance itself; a zero held in another object is still sent.
            if (valriLin != null && (currentRxBytes != this.zeroMemory || currentTxBytes != this.zeroMemory)) {
                int reportRes = valriLin.updateSolriTecInformation((long) currentRxBytes.toBytes(), (long) currentTxBytes.toBytes());
                // A failure is only logged; the fields already hold these objects, so the same
                // sample is not sent again.
                if (reportRes != 0) {
                    LogDelegate.INSTANCE.warn("updateSolriTecInformation failed with code : " + reportRes);
                }
            }
        }

    }

    @Override
    public final void onValriLinError(ValriLinErrorModel valriLinErrorModel) {
        LogDelegate.INSTANCE.debug("onValriLinError : " + valriLinErrorModel.getError());
        // Every engine error maps to EVENT_COYOTE_KO, whatever its content.
        this.dispatcher.onEvent(CoyoteEvent.EVENT_COYOTE_KO);
    }

    @Override
    public final void onValriLinSuccess(ValriLinSuccessModel valriLinSuccessModel) {
        LogDelegate.INSTANCE.warn("Coyote service response : " + valriLinSuccessModel.getError());
        String feedVersion = valriLinSuccessModel.getFeedVersion();
        // A non-empty feed version is saved in the user settings and broadcast locally; a missing
        // broadcast manager only logs a warning.
        if (feedVersion != null && !feedVersion.equals("")) {
            CoyoteApplication application = (CoyoteApplication) this.getContext();
            SettingsRepositories settingsRepo = KoinJavaComponent.get(SettingsRepositories.class);
            settingsRepo.getUserSettingsRepository().getSettings().getFeedVersion().set(feedVersion);
            CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.getInstance();
            if (localBroadcastManager != null) {
                localBroadcastManager.sendBroadcast(new CoyoteFeedVersionIntent(feedVersion));
            } else {
                LogDelegate.INSTANCE.warn("customLocalBroadcastManager est null");
            }
        }

        switch (valriLinSuccessModel.getError()) {
            case SESSION_KEY_EXPIRED:
                // The first three consecutive expiries retry the login, and the fourth and later
                // ones abort with a logout, since nothing here resets the count. Example: counts
                // 1, 2 and 3 send EVENT_SESSION_KEY_EXPIRED, and count 4 sends
                // EVENT_SESSION_KEY_EXPIRED_ABORT.
                sessionKeyExpiredCount++;
                if (sessionKeyExpiredCount > 3) {
                    reportError(valriLinSuccessModel.getError().name(), "logout");
                    this.dispatcher.onEvent(CoyoteEvent.EVENT_SESSION_KEY_EXPIRED_ABORT);
                } else {
                    reportError(valriLinSuccessModel.getError().name(), "login_auto");
                    this.dispatcher.onEvent(CoyoteEvent.EVENT_SESSION_KEY_EXPIRED);
                }
                break;
            // Invalid keys and lost sessions leave sessionKeyExpiredCount unchanged.
            case INVALID_SESSION_KEY:
                reportError(valriLinSuccessModel.getError().name(), "logout");
                this.dispatcher.onEvent(CoyoteEvent.EVENT_INVALID_SESSION_KEY);
                break;
            case SESSION_LOST:
                reportError(valriLinSuccessModel.getError().name(), "block");
                this.dispatcher.onEvent(CoyoteEvent.EVENT_SESSION_LOST);
                break;
            default:
                // Any other reply, OK included, ends a run of expiries.
                sessionKeyExpiredCount = 0;
                if (valriLinSuccessModel.getError() != ValriLinSuccessModel.CoyoteServerError.OK) {
                    reportError(valriLinSuccessModel.getError().name(), "none");
                }

                // OK is forwarded only while the machine is in COYOTE_SERVICE; in other states the
                // reply just resets the counter.
                if (this.dispatcher.getState().getId() == CoyoteHLStateId.COYOTE_SERVICE) {
                    this.dispatcher.onEvent(CoyoteEvent.EVENT_COYOTE_OK);
                }
        }

    }

    @Override
    public final void prepare() {
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "onForeground: startForeground");
    }
}
