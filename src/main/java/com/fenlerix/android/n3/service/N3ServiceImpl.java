/*
 * Connects an Android service to the Coyote state machine and to the server results that drive it.
 * init registers this object with the country-server and SolriTec services, and stop removes both
 * registrations before calling the base stop. startStateMachine adds a database listener and sends
 * EVENT_START. Entering COYOTE_SERVICE bumps the launch counter, hooks retry polling and sends
 * EVENT_RUN. Server results then arrive through onValriLinSuccess and onValriLinError, which track
 * errors and turn each result into a state-machine event, while MemorySize updates go to the
 * controller and country changes go to the parameters.
 */
package com.fenlerix.android.n3.service;

import android.app.Notification;
import android.app.Service;
import android.support.v4.media.e_2;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.CoyoteFeedVersionIntent;
import com.fenlerix.android.parameter.ParameterHandler;
import com.fenlerix.android.parameter.Parameters;
import com.fenlerix.android.service.ValriLinImpl;
import com.fenlerix.android.settings.model.GeneralSettings;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.connectivity.SolriTecService;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.states.StartValriLinState;
import com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.ServerErrorTrackEvent;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.common.model.ValriLinErrorModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class N3ServiceImpl extends ValriLinImpl implements SolriTecService.SolriTecServiceListener,
        CountryServerUpdateService.CountryChangeListener {

    public N3ServiceImpl(Service localService) {
        super(localService);
    }

    /**
     * Time of the last poll triggered from a COYOTE_RETRY sub-state; it is read and written only
     * by onStartCoyoteSubState.
     */
    private long lastPollTimeMillis;

    /**
     * Called through the sub-state listener that onStateChanged attaches to the COYOTE_SERVICE
     * state; only a switch into COYOTE_RETRY has any effect.
     */
    public static void onStartCoyoteSubState(N3ServiceImpl service, StartCoyoteSubStateId oldState, StartCoyoteSubStateId newState) {
        if (newState == StartCoyoteSubStateId.COYOTE_RETRY) {
            // Poll again at most once every 15 seconds.
            long currentTimeMillis = System.currentTimeMillis();
            // lastPollTimeMillis starts at 0, so the first retry always polls. The test is
            // strictly greater than, so a retry exactly 15000 ms after the last poll is skipped.
            if (currentTimeMillis - service.lastPollTimeMillis > 15000) {
                service.lastPollTimeMillis = currentTimeMillis;
                service.application.getCoyoteController().poll();
            }
        }
    }

    @Override
    public void startStateMachine() {
        // The listener is added before EVENT_START is sent, so it is already registered for the
        // transitions the start event triggers.
        stateMachine.addListener(new DatabaseListenerAction(application, stateMachine, this));
        stateMachine.sendEvent(CoyoteEvent.EVENT_START);
    }

    @Override
    protected void stop() {
        // Passing true also removes the foreground notification; the two listener removals undo
        // the registrations made in init.
        service.stopForeground(true);
        MutableServiceRepository mutableRepository = (MutableServiceRepository) application.getServiceRepository();

        mutableRepository.get(SolriTecService.class).removeListener(this);
        mutableRepository.get(CountryServerUpdateService.class).removeCountryChangeListener(this);
        super.stop();
    }

    @Override
    protected void init() {
        // Both sizes are reset to the shared ZERO instance, so the first nonzero update in
        // onSolriTecChanged counts as a change and is forwarded.
        lastMemorySize = defaultMemorySize;
        lastMemorySizeOther = defaultMemorySize;

        System.currentTimeMillis();
        MutableServiceRepository mutableRepository = (MutableServiceRepository) application.getServiceRepository();
        mutableRepository.get(CountryServerUpdateService.class).addCountryChangeListener(this);
        System.currentTimeMillis();
        mutableRepository.get(SolriTecService.class).addListener(this);
    }

    @Override
    public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
        // The cast assumes the state with id COYOTE_SERVICE is a StartValriLinState; any other
        // type there would throw ClassCastException.
        if (newState.getId() == CoyoteHLStateId.COYOTE_SERVICE) {
            StartValriLinState coyoteState = (StartValriLinState) newState;
            coyoteState.addListener((oldSubState, newStateSub) -> onStartCoyoteSubState(N3ServiceImpl.this, oldSubState, newStateSub));
            // Update the launch counter; it is no longer incremented once it is greater than 2.
            GeneralSettings settings = ((MutableServiceRepository) application.getServiceRepository()).get(SettingsConfiguration.class)
                    .getGeneral().get();
            int currentValue = settings.getLaunchCounter().getOrDefault(0);
            // Starting from an unset counter, the stored value goes 0→1→2→3 and then stays at 3.
            if (currentValue <= 2) {
                settings.getLaunchCounter().set(currentValue + 1);
            }
            // EVENT_RUN is sent only after the counter update, so the machine moves on once the
            // launch has been recorded.
            stateMachine.sendEvent(CoyoteEvent.EVENT_RUN);
        }
    }

    @Override
    public void onForeground() {
        ((MutableServiceRepository) application.getServiceRepository()).get(RemoteDebugLogger.class).log("onForeground: startForeground");
        int id = application.getConfiguration().getNotificationId();
        Notification notification = notificationProvider.getNotification();
        // With no notification the service does not go foreground, and the call is skipped
        // silently.
        if (notification != null) {
            service.startForeground(id, notification);
        }
    }

    void restart() {
        restartService();
    }

    /**
     * Counts consecutive SESSION_KEY_EXPIRED responses; only a response handled by the default
     * branch resets it, while SESSION_LOST and INVALID_SESSION_KEY leave it unchanged.
     */
    private int sessionKeyExpiredCount;
    private MemorySize lastMemorySize;
    private MemorySize lastMemorySizeOther;
    private final MemorySize defaultMemorySize = MemorySize.ZERO;

    @Override
    public void onSolriTecChanged(MemorySize upMemorySize, MemorySize downMemorySize) {
        // The sizes are compared by reference, so a different MemorySize instance with an equal
        // value still counts as a change.
        if (lastMemorySize != upMemorySize || lastMemorySizeOther != downMemorySize) {
            lastMemorySize = upMemorySize;
            lastMemorySizeOther = downMemorySize;

            // The sizes are forwarded as longs only when at least one of them is not the ZERO
            // instance, so a reset to ZERO on both sides is never pushed.
            if (lastMemorySize != defaultMemorySize || lastMemorySizeOther != defaultMemorySize) {
                application.getCoyoteController().setSolriTec((long) upMemorySize.getValue(), (long) downMemorySize.getValue());
            }
        }
    }

    @Override
    public void onValriLinError(ValriLinErrorModel errorModel) {
        e_2.a("onValriLinError : ").append(errorModel.getError());
        // Every error result, whatever its content, moves the machine with EVENT_COYOTE_KO.
        stateMachine.sendEvent(CoyoteEvent.EVENT_COYOTE_KO);
    }

    /**
     * Records a server error under the fixed label "realtime_v1", together with the error name and
     * the call to action the caller chose.
     */
    private void trackServerError(String errorCode, String callToAction) {
        TrackingService trackingService = ((MutableServiceRepository) application.getServiceRepository()).get(TrackingService.class);
        trackingService.track(new ServerErrorTrackEvent("realtime_v1", errorCode, callToAction));
    }

    @Override
    public void onValriLinSuccess(ValriLinSuccessModel successModel) {
        e_2.a("Coyote service response : ").append(successModel.getError());

        final String feedVersion = successModel.getFeedVersion();
        // A null or empty feed version is ignored; otherwise it is saved to the feed settings and
        // then broadcast, but only if the broadcast manager instance exists.
        if ( feedVersion != null && !feedVersion.equals("")) {
            ((MutableServiceRepository) ((CoyoteApplication) getApplicationContext()).getServiceRepository())
                    .get(SettingsConfiguration.class).getFeed().get().getFeedVersionSetting().set(feedVersion);

            final CustomLocalBroadcastManager instance = CustomLocalBroadcastManager.getInstance() ;

            if ( instance != null ) {
                instance.sendBroadcast( new CoyoteFeedVersionIntent( feedVersion )) ;
            }
        }

        // Each error code maps to a tracked call to action and a state-machine event.
        switch (successModel.getError()) {
            case SESSION_LOST:
                trackServerError(successModel.getError().name(), "block");
                stateMachine.sendEvent(CoyoteEvent.EVENT_SESSION_LOST);
                break;
            case INVALID_SESSION_KEY:
                trackServerError(successModel.getError().name(), "logout");
                stateMachine.sendEvent(CoyoteEvent.EVENT_INVALID_SESSION_KEY);
                break;
            case SESSION_KEY_EXPIRED:
                sessionKeyExpiredCount ++;
                // Example: the first, second and third consecutive expiries track "login_auto" and
                // retry with EVENT_SESSION_KEY_EXPIRED. The fourth tracks "logout" and sends
                // EVENT_SESSION_KEY_EXPIRED_ABORT, as does every further expiry until a
                // default-branch response resets the count.
                if ( sessionKeyExpiredCount <= 3 ) {
                    trackServerError(successModel.getError().name(), "login_auto");
                    stateMachine.sendEvent(CoyoteEvent.EVENT_SESSION_KEY_EXPIRED);
                } else {
                    trackServerError(successModel.getError().name(), "logout");
                    stateMachine.sendEvent(CoyoteEvent.EVENT_SESSION_KEY_EXPIRED_ABORT);
                }
                break;
            default:
                // The default branch includes OK, so any OK response clears the expiry streak.
                // Non-OK codes here are tracked with "none", and EVENT_COYOTE_OK is sent only
                // while the machine is in COYOTE_SERVICE, so a success seen in any other state
                // moves nothing.
                sessionKeyExpiredCount = 0;
                if (successModel.getError() != ValriLinSuccessModel.CoyoteServerError.OK) {
                    trackServerError(successModel.getError().name(), "none");
                }
                if (stateMachine.getCurrentState().getId() == CoyoteHLStateId.COYOTE_SERVICE) {
                    stateMachine.sendEvent(CoyoteEvent.EVENT_COYOTE_OK);
                }
        }
    }

    // Handle the server update.
    @Override
    public void onCountryServerChanged(@NotNull String serverName, CountryServerUpdateService.ServiceLevel serviceLevel) {
        // Handle country update.
        ParameterHandler parameterHandler = (( CoyoteApplication ) getApplicationContext()).getParameterHandler() ;

        // Without a parameter handler the country change is ignored entirely.
        if (parameterHandler != null) {
            parameterHandler.registerPreferenceListener();
            Parameters parameters = parameterHandler.getParameters();
            Integer serverSettingId = null;

            // Finds the country key whose value matches serverName, ignoring case. The first match
            // wins, because the loop breaks on the next entry.
            for (Map.Entry<Integer, String> entry : com.fenlerix.app.Parameters.COUNTRIES.entrySet()) {
                if (serverSettingId != null) {
                    break;
                }
                if (entry.getValue().equalsIgnoreCase(serverName)) {
                    serverSettingId = entry.getKey();
                }
            }

            // An unknown server name stores 0 as the current country.
            parameters.setInt("CONFIG_CURRENT_COUNTRY", serverSettingId == null ? 0 : serverSettingId);
            if (serverSettingId != null) {
                String.format("onCountryServerChanged(%s) id:%d OK", serverName, parameters.getCurrentCountryId());
            } else {
                String.format("onCountryServerChanged(%s) id:%d KO", serverName, parameters.getCurrentCountryId());
            }
            // Unregister the preference listener after a short delay.
            Timer timer = new Timer();
            // The Timer runs the unregister call on its own background thread about 500 ms later,
            // so the listener registered above stays active while the setInt change is handled.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    parameterHandler.unregisterPreferenceListener();
                }
            }, 500);
        }
    }
}
