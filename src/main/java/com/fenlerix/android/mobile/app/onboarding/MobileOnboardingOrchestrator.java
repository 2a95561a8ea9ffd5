/*
 * Builds and runs the mobile onboarding flow as a finite state machine. start() resolves services
 * from Koin and registers one handler object for each MobileOnboardingOrchestratorEntryState on
 * the machine taken from the Onboarding holder. Each registration also gets a transitions object
 * built around this orchestrator. start() calls machineHolder.start only after every registration
 * is done. The static nextFrom methods map a reported MobileOnboardingOrchestratorExitState to the
 * next entry state, and pass every other exit to delegateTransition, which asks the same holder to
 * resolve it. Listeners and the already-logged trigger are forwarded to that holder too.
 */
package com.fenlerix.android.mobile.app.onboarding;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.activityrequest.RequestDispatcher;

import app.onboarding.OnboardingTransition;

import app.onboarding8.OnboardingTransitionsA;
import app.onboarding8.OnboardingTransitionsB;
import app.onboarding8.OnboardingTransitionsC;
import app.onboarding8.OnboardingTransitionsD;
import app.onboarding8.OnboardingTransitionsE;
import app.onboarding8.OnboardingTransitionsF;
import app.onboarding8.OnboardingTransitionsG;

import galrerio.GalreRioExitHandler;

import freemium.FreemiumService;
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService;
import app.position.speed.PositionService;
import app.remotedb.RemoteDbStatusProvider;
import tracking.TrackingService;

import com.fenlerix.android.jump.activity.settings.OverlayPermission;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.mobile.activity.login.LoginActionDispatcher;
import com.fenlerix.android.mobile.app.onboarding.state.AskPhoneNumberState;
import com.fenlerix.android.mobile.app.onboarding.state.BackgroundGpsPermissionState;
import com.fenlerix.android.mobile.app.onboarding.state.DiscoveryState;
import com.fenlerix.android.mobile.app.onboarding.state.DualSimState;
import com.fenlerix.android.mobile.app.onboarding.state.ForgottenPasswordState;
import com.fenlerix.android.mobile.app.onboarding.state.FreemiumStopState;
import com.fenlerix.android.mobile.app.onboarding.state.GdprState;
import com.fenlerix.android.mobile.app.onboarding.state.GpsPermissionState;
import com.fenlerix.android.mobile.app.onboarding.state.LevelCrossingState;
import com.fenlerix.android.mobile.app.onboarding.state.LoginCheckState;
import com.fenlerix.android.mobile.app.onboarding.state.LoginOnboardingState;
import com.fenlerix.android.mobile.app.onboarding.state.NotificationPermissionState;
import com.fenlerix.android.mobile.app.onboarding.state.OnboardingMessageState;
import com.fenlerix.android.mobile.app.onboarding.state.OverlayPermissionState;
import com.fenlerix.android.mobile.app.onboarding.state.PartnerRegistrationState;
import com.fenlerix.android.mobile.app.onboarding.state.RegisterState;
import com.fenlerix.android.mobile.app.onboarding.state.RemoteDbSyncState;
import com.fenlerix.android.mobile.app.onboarding.state.SpeedLimitDiscoveryOnboardingState;
import com.fenlerix.android.mobile.app.onboarding.state.GalreRioState;
import com.fenlerix.android.mobile.app.onboarding.state.VocalConfirmationPermissionState;
import com.fenlerix.android.mobile.app.onboarding.state.WaitIfAutoState;
import com.fenlerix.android.mobile.app.onboarding.state.WelcomeEmilFreyState;
import com.fenlerix.android.mobile.app.onboarding.state.WelcomeState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioEligibility;
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioEligibility;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService;
import com.fenlerix.android.service.unlock.UnlockPartnerService;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.Onboarding;
import com.fenlerix.coyote.onboarding.OnboardingContext;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.OnboardingLifecycle;
import com.fenlerix.coyote.onboarding.OnboardingState;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase;

import soltetia.Readiness;

import featureconfig.ProductionFeatureChecker;

import org.koin.java.KoinJavaComponent;

import statemachine2.StateMachine;

/**
 * Implements OnboardingLifecycle by wiring states into the holder's machine. Its own state is the
 * five final fields set in the constructor.
 */
public final class MobileOnboardingOrchestrator implements OnboardingLifecycle {

    /**
     * Entry states of the flow. start() registers each of these 30 values exactly once;
     * TRY_AND_BUY goes through one of two branches. A new value needs its own addState call in
     * start() to be registered at all.
     */
    public enum MobileOnboardingOrchestratorEntryState implements OnboardingState {
        INIT,
        /**
         * This value and GDPR_ACTIVITY_WITH_TRY_AND_BUY share one GdprState object. Only the entry
         * value tells them apart, and nextFromGdpr uses it to pick FREEMIUM_STOP or TRY_AND_BUY
         * after GDPR_END.
         */
        GDPR_ACTIVITY_WITH_FREEMIUM_STOP,
        GDPR_ACTIVITY_WITH_TRY_AND_BUY,
        WELCOME_ACTIVITY,
        GPS_PERMISSION,
        BACKGROUND_GPS_PERMISSION,
        NOTIFICATION_GPS_PERMISSION,
        CHECK_LOGIN,
        SHOW_LOGIN,
        ALREADY_LOGGED,
        OVERLAY_PERMISSION,
        DUAL_SIM,
        ASK_PHONE_NUMBER,
        REGISTRATION,
        REGISTRATION_B2B,
        PARTNER_REGISTER,
        FORGOTTEN_PASSWORD,
        TRY_AND_BUY,
        DISCOVERY_SCREEN,
        REMOTE_DATABASE_SYNCHRONISATION,
        WELCOME_EMILFREY_SCREEN,
        ONBOARDING_MESSAGE_SCREEN,
        VOCAL_CONFIRMATION_PERMISSION,
        LAUNCH_MAIN_ACTIVITY,
        WAIT_IF_AUTO,
        ONBOARDING_ENDED,
        LEVEL_CROSSING_DISCOVERY,
        FREEMIUM_STOP,
        FREEMIUM_ALREADY_LOGGED_STOP,
        SPEED_LIMIT_DISCOVERY
    }

    /**
     * Exit points reported by states. The switch-based nextFrom methods cast to this enum, so an
     * exit point of another OnboardingExitPoint type makes them throw ClassCastException. The ==
     * based methods instead pass such an exit to delegateTransition.
     */
    public enum MobileOnboardingOrchestratorExitState implements OnboardingExitPoint {
        INIT_ENDED,
        WELCOME_ACTIVITY_END_TO_LOGIN,
        WELCOME_ACTIVITY_END_TO_REGISTER,
        WELCOME_END,
        GDPR_END,
        TRY_AND_BUY_DISPLAY_ENDED,
        TRY_AND_BUY_ENDED,
        TRY_AND_BUY_ENDED_FREEMIUM_STOP,
        DISCOVERY_DISPLAY_ENDED,
        DISCOVERY_ENDED,
        REMOTE_DATABASE_SYNCHRONISATION_ENDED,
        WELCOME_EMILFREY_ENDED,
        ONBOARDING_MESSAGE_ENDED,
        VOCAL_CONFIRMATION_PERMISSION_ENDED,
        GPS_PERMISSION_STATE_ENDED,
        BACKGROUND_GPS_PERMISSION_STATE_ENDED,
        NOTIFICATION_PERMISSION_STATE_ENDED,
        OVERLAY_PERMISSION_ENDED,
        DUAL_SIM_ENDED,
        LOGIN_SUCCESS,
        LOGIN_SUCCES_SHOW_ASK_PHONE_NUMBER,
        LOGIN_GO_TO_REGISTRATION,
        LOGIN_START_PARTNER_REGISTRATION,
        LOGIN_GO_TO_RETRIEVE_PASSWORD,
        LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY,
        /**
         * SHOW_LOGIN exists in both enums. nextFromCheckLogin maps this exit value to the entry
         * value of the same name.
         */
        SHOW_LOGIN,
        /**
         * nextFromShowLogin and nextFromCheckLogin both map this exit to the ALREADY_LOGGED entry
         * state.
         */
        ALREADY_LOGGED_REQUEST,
        ALREADY_LOGGED_SUCCESS,
        ASK_PHONE_NUMBER_ENDED,
        REGISTER_ERROR,
        REGISTER_SUCCESS,
        REGISTER_ASK_PHONE_NUMBER,
        PARTNER_REGISTER_START_REGISTRATION_B2B,
        PARTNER_REGISTER_START_CONNECTION,
        PARTNER_REGISTER_AUTO_LOGIN_SUCCES,
        FORGOTTEN_PASSWORD_ENDED,
        MAIN_ACTIVITY_LAUNCHED,
        /**
         * This is the only exit value that no nextFrom method here matches, so it always goes
         * through delegateTransition.
         */
        WAIT_IF_AUTO_ENDED,
        ALREADY_LOGGED_IN,
        LEVEL_CROSSING_DISCOVERY_ENDED,
        FREEMIUM_STOP_ENDED,
        FREEMIUM_ALREADY_LOGGED_STOP_ENDED,
        FREEMIUM_STOP_LOGOUT,
        FREEMIUM_STOP_SKIPPED,
        SPEED_LIMIT_DISCOVERY_ENDED
    }

    /**
     * The holder supplies the FiniteStateMachine that start() fills and starts the run. It also
     * resolves exits the nextFrom methods leave unmapped, acts through its reset method as the
     * ONBOARDING_ENDED state, and receives listeners and triggers.
     */
    private final Onboarding<app.onboarding8.OnboardingState> machineHolder;
    /**
     * Used only to build the OnboardingTransition registered for LAUNCH_MAIN_ACTIVITY.
     */
    private final Class<? extends Activity> mainActivityClass;
    /**
     * Used only as a constructor argument of the two FreemiumStopState instances.
     */
    private final ProfileConfigManager serviceHolder;
    /**
     * Passed to nearly every state built in start(). The exceptions are LoginCheckState,
     * LoginActionDispatcher, and the INIT and ONBOARDING_ENDED registrations.
     */
    private final RequestDispatcher stateDependencies;
    /**
     * Built from this orchestrator and the Readiness argument, and given only to
     * RemoteDbSyncState.
     */
    private final OnboardingEntryGate entryGate;

    public MobileOnboardingOrchestrator(@NonNull Onboarding<app.onboarding8.OnboardingState> machineHolder,
                                        @NonNull Class<? extends Activity> mainActivityClass,
                                        @NonNull ProfileConfigManager serviceHolder,
                                        Readiness solteTia) {
        this.machineHolder = machineHolder;
        this.mainActivityClass = mainActivityClass;
        this.serviceHolder = serviceHolder;
        // Resolved once, at construction. Koin must already hold a RequestDispatcher definition
        // when the orchestrator is created, not only when start() runs.
        this.stateDependencies = KoinJavaComponent.<RequestDispatcher>get(RequestDispatcher.class);
        // The gate receives this before the constructor returns. The other four fields are already
        // assigned at that point.
        this.entryGate = new OnboardingEntryGate(this, solteTia);
    }

    /**
     * Registers every entry state in the order below, then starts the holder. Some services are
     * resolved from Koin again for individual states instead of reusing the locals declared just
     * after the cast, for example FeatureCheckerService, LoginService and PermissionService.
     */
    @Override
    public final void start(@NonNull OnboardingContext onboardingContext) {
        // The context must be an app.onboarding8.OnboardingState; any other OnboardingContext fails this
        // cast before any state is registered. Its introShown and permissionsGranted values are
        // handed to states at build time.
        app.onboarding8.OnboardingState afterOnboardingState = (app.onboarding8.OnboardingState) onboardingContext;
        // creation of the stateMachine
        final FiniteStateMachine<OnboardingState, OnboardingExitPoint> finiteStateMachine = this.machineHolder.getStateMachine();
        // These four lookups are shared by several states below. FeatureCheckerService also
        // decides which TRY_AND_BUY implementation gets registered.
        final FeatureCheckerService featureCheckerService = KoinJavaComponent.get(FeatureCheckerService.class);
        final GetGDPRStatusUseCase getGDPRStatusUseCase = KoinJavaComponent.get(GetGDPRStatusUseCase.class);
        final SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        final UnlockPartnerService unlockPartnerService = KoinJavaComponent.get(UnlockPartnerService.class);

        // INIT is registered with a null handler and only a transitions object. nextFromInit maps
        // INIT_ENDED to WELCOME_ACTIVITY.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.INIT,
                null,
                new OnboardingTransitionsF(this, 0));

        // One GdprState instance is registered under both GDPR entry states below, so anything it
        // holds is shared between those two steps.
        GdprState gdprState = new GdprState(finiteStateMachine, this.stateDependencies, featureCheckerService, getGDPRStatusUseCase);

        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.GDPR_ACTIVITY_WITH_TRY_AND_BUY,
                gdprState,
                new OnboardingTransitionsD(this, 1));

        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.GDPR_ACTIVITY_WITH_FREEMIUM_STOP,
                gdprState,
                new OnboardingTransitionsE(this, 3));

        // introShown and permissionsGranted are read from the context once, here, and passed as
        // values at registration time.
        WelcomeState welcomeState = new WelcomeState(finiteStateMachine, this.stateDependencies, afterOnboardingState.getIntroShown(), afterOnboardingState.getPermissionsGranted());
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.WELCOME_ACTIVITY,
                welcomeState,
                new OnboardingTransitionsD(this, 3));

        // LevelCrossingState receives LEVEL_CROSSING_DISCOVERY_ENDED as a constructor argument.
        // That is the exit value nextFromLevelCrossingDiscovery maps to SPEED_LIMIT_DISCOVERY.
        LevelCrossingState levelCrossingState = new LevelCrossingState(finiteStateMachine, this.stateDependencies, settingsRepositories.getUserSettingsRepository().getSettings(), KoinJavaComponent.<LevelCrossingAvailabilityService>get(LevelCrossingAvailabilityService.class), MobileOnboardingOrchestratorExitState.LEVEL_CROSSING_DISCOVERY_ENDED);
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.LEVEL_CROSSING_DISCOVERY,
                levelCrossingState,
                new OnboardingTransitionsA(this, 2));

        // Likewise constructed with SPEED_LIMIT_DISCOVERY_ENDED, which nextFromSpeedLimitDiscovery
        // maps to LAUNCH_MAIN_ACTIVITY.
        SpeedLimitDiscoveryOnboardingState speedLimitDiscoveryState = new SpeedLimitDiscoveryOnboardingState(finiteStateMachine, this.stateDependencies, settingsRepositories.getUserSettingsRepository().getSettings(), MobileOnboardingOrchestratorExitState.SPEED_LIMIT_DISCOVERY_ENDED, featureCheckerService);
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.SPEED_LIMIT_DISCOVERY,
                speedLimitDiscoveryState,
                new OnboardingTransitionsC(this, 3));

        // Evaluated once per start() call, it picks the single TRY_AND_BUY registration. With the
        // feature available, it registers GalreRioState using GalreRioEligibility and
        // OnboardingTransitionsF(this, 4).
        if (featureCheckerService.isFeatureAvailable(ProductionFeatureChecker.instance)) {
            finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.TRY_AND_BUY, new GalreRioState(finiteStateMachine,
                            this.stateDependencies,
                            KoinJavaComponent.<GalreRioEligibility>get(GalreRioEligibility.class),
                            KoinJavaComponent.<TrackingService>get(TrackingService.class)),
                    new OnboardingTransitionsF(this, 4));
        } else {
            // Without the feature, TRY_AND_BUY uses GalreRioExitHandler with
            // OldGalreRioEligibility and OnboardingTransitionsE(this, 4). Both branches share the
            // same TrackingService lookup.
            finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.TRY_AND_BUY, new GalreRioExitHandler(finiteStateMachine,
                            this.stateDependencies,
                            KoinJavaComponent.<OldGalreRioEligibility>get(OldGalreRioEligibility.class),
                            KoinJavaComponent.<TrackingService>get(TrackingService.class)),
                    new OnboardingTransitionsE(this, 4));
        }

        // The discovery step gets a GalreRioAccountSource from Koin. nextFromDiscovery sends both
        // of its exits to REMOTE_DATABASE_SYNCHRONISATION.
        DiscoveryState discoveryState = new DiscoveryState(finiteStateMachine, this.stateDependencies, KoinJavaComponent.<GalreRioAccountSource>get(GalreRioAccountSource.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.DISCOVERY_SCREEN, discoveryState,
                new OnboardingTransitionsG(this, 4));

        // The only state given entryGate. It also gets a statemachine2.StateMachine from Koin, a
        // different type from the FiniteStateMachine it is registered on.
        RemoteDbSyncState remoteDbSyncState = new RemoteDbSyncState(finiteStateMachine, this.stateDependencies,
                KoinJavaComponent.<RemoteDbStatusProvider>get(RemoteDbStatusProvider.class), this.entryGate, KoinJavaComponent.<StateMachine>get(StateMachine.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.REMOTE_DATABASE_SYNCHRONISATION, remoteDbSyncState,
                new OnboardingTransitionsB(this, 3));

        // nextFromWelcomePartner maps WELCOME_EMILFREY_ENDED from this step to
        // FREEMIUM_ALREADY_LOGGED_STOP.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.WELCOME_EMILFREY_SCREEN,
                new WelcomeEmilFreyState(finiteStateMachine, this.stateDependencies, unlockPartnerService),
                new OnboardingTransitionsE(this, 0));

        // Like WelcomeState, this state and VocalConfirmationPermissionState receive introShown as
        // read at registration time.
        OnboardingMessageState onboardingMessageState = new OnboardingMessageState(finiteStateMachine,
                this.stateDependencies,
                afterOnboardingState.getIntroShown(),
                KoinJavaComponent.<FeatureCheckerService>get(FeatureCheckerService.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.ONBOARDING_MESSAGE_SCREEN, onboardingMessageState,
                new OnboardingTransitionsG(this, 0));

        // Receives both the voice assistant settings repository itself and the current vocal
        // settings object read from a second repository.
        VocalConfirmationPermissionState vocalConfirmationPermissionState = new VocalConfirmationPermissionState(finiteStateMachine,
                this.stateDependencies,
                settingsRepositories.getVoiceAssistantSettingsRepository(),
                settingsRepositories.getVocalSettingsRepository().getSettings(),
                afterOnboardingState.getIntroShown(),
                KoinJavaComponent.<FeatureCheckerService>get(FeatureCheckerService.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.VOCAL_CONFIRMATION_PERMISSION, vocalConfirmationPermissionState,
                new OnboardingTransitionsB(this, 0));

        // First of the permission steps. The exits map GPS → BACKGROUND_GPS_PERMISSION →
        // NOTIFICATION_GPS_PERMISSION → OVERLAY_PERMISSION → ONBOARDING_MESSAGE_SCREEN →
        // VOCAL_CONFIRMATION_PERMISSION → WAIT_IF_AUTO.
        GpsPermissionState gpsPermissionState = new GpsPermissionState(finiteStateMachine,
                this.stateDependencies,
                KoinJavaComponent.<PermissionService>get(PermissionService.class),
                KoinJavaComponent.<PositionService>get(PositionService.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.GPS_PERMISSION, gpsPermissionState,
                new OnboardingTransitionsD(this, 0));

        // Each state that needs user settings calls getSettings() on the user settings repository
        // separately, at registration time.
        BackgroundGpsPermissionState backgroundGpsPermissionState = new BackgroundGpsPermissionState(finiteStateMachine,
                this.stateDependencies,
                KoinJavaComponent.<PermissionService>get(PermissionService.class),settingsRepositories.getUserSettingsRepository().getSettings());
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.BACKGROUND_GPS_PERMISSION,backgroundGpsPermissionState,
                new OnboardingTransitionsA(this, 0));

        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.NOTIFICATION_GPS_PERMISSION,
                new NotificationPermissionState(finiteStateMachine,
                        this.stateDependencies,
                        KoinJavaComponent.<PermissionService>get(PermissionService.class)),
                new OnboardingTransitionsC(this, 0));

        // nextFromOverlayPermission maps OVERLAY_PERMISSION_ENDED to ONBOARDING_MESSAGE_SCREEN.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.OVERLAY_PERMISSION,
                new OverlayPermissionState(finiteStateMachine, this.stateDependencies,
                        KoinJavaComponent.<OverlayPermission>get(OverlayPermission.class),
                        settingsRepositories.getUserSettingsRepository().getSettings()), new OnboardingTransitionsF(this, 1));

        // nextFromDualSim maps DUAL_SIM_ENDED to REGISTRATION, the instance built with false, not
        // the B2B one.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.DUAL_SIM,
                new DualSimState(finiteStateMachine, this.stateDependencies),
                new OnboardingTransitionsE(this, 1));

        // The login check is built without stateDependencies. nextFromCheckLogin routes its
        // SHOW_LOGIN exit to the login screen and its ALREADY_LOGGED_REQUEST exit to
        // ALREADY_LOGGED.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.CHECK_LOGIN,
                new LoginCheckState(finiteStateMachine, KoinJavaComponent.<LoginService>get(LoginService.class), KoinJavaComponent.<OperatorSettings>get(OperatorSettings.class)),
                new OnboardingTransitionsG(this, 1));

        LoginOnboardingState loginOnboardingState = new LoginOnboardingState(finiteStateMachine, this.stateDependencies, KoinJavaComponent.<LoginService>get(LoginService.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.SHOW_LOGIN, loginOnboardingState,
                new OnboardingTransitionsB(this, 1));

        // ALREADY_LOGGED is handled by LoginActionDispatcher, built around this orchestrator
        // rather than the machine. triggerAlreadyLoggedSuccess is the static entry that fires
        // ALREADY_LOGGED_SUCCESS on the holder.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.ALREADY_LOGGED,
                new LoginActionDispatcher(this, 3),
                new OnboardingTransitionsC(this, 1));

        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.ASK_PHONE_NUMBER,
                new AskPhoneNumberState(finiteStateMachine, this.stateDependencies),
                new OnboardingTransitionsF(this, 2));

        // REGISTRATION and REGISTRATION_B2B use two RegisterState instances. They differ only in
        // the third constructor argument: false here and true for B2B.
        RegisterState registerState = new RegisterState(finiteStateMachine, this.stateDependencies, false, KoinJavaComponent.<LoginService>get(LoginService.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.REGISTRATION, registerState,
                new OnboardingTransitionsE(this, 2));

        RegisterState b2bRegisterState = new RegisterState(finiteStateMachine, this.stateDependencies, true, KoinJavaComponent.<LoginService>get(LoginService.class));
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.REGISTRATION_B2B, b2bRegisterState,
                new OnboardingTransitionsG(this, 2));

        // nextFromPartnerRegister has three mapped exits. They lead to REGISTRATION_B2B,
        // SHOW_LOGIN, or straight into LEVEL_CROSSING_DISCOVERY.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.PARTNER_REGISTER, new PartnerRegistrationState(finiteStateMachine, this.stateDependencies),
                new OnboardingTransitionsB(this, 2));

        // nextFromForgottenPassword maps FORGOTTEN_PASSWORD_ENDED to CHECK_LOGIN.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.FORGOTTEN_PASSWORD, new ForgottenPasswordState(finiteStateMachine, this.stateDependencies),
                new OnboardingTransitionsD(this, 2));

        // FREEMIUM_STOP and FREEMIUM_ALREADY_LOGGED_STOP use two FreemiumStopState instances. They
        // differ only in the fifth argument, false here and true below, and share the same
        // serviceHolder.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.FREEMIUM_STOP, new FreemiumStopState(finiteStateMachine, this.stateDependencies,
                        KoinJavaComponent.<LoginService>get(LoginService.class), KoinJavaComponent.<FreemiumService>get(FreemiumService.class),
                        this.serviceHolder, false, afterOnboardingState.getIntroShown()),
                new OnboardingTransitionsA(this, 1));

        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.FREEMIUM_ALREADY_LOGGED_STOP, new FreemiumStopState(finiteStateMachine, this.stateDependencies,
                        KoinJavaComponent.<LoginService>get(LoginService.class), KoinJavaComponent.<FreemiumService>get(FreemiumService.class),
                        this.serviceHolder, true, afterOnboardingState.getIntroShown()),
                new OnboardingTransitionsC(this, 2));

        // The handler is an OnboardingTransition given mainActivityClass and
        // MAIN_ACTIVITY_LAUNCHED. nextFromLaunchMainActivity maps that exit to ONBOARDING_ENDED.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.LAUNCH_MAIN_ACTIVITY,
                new OnboardingTransition(finiteStateMachine,
                this.stateDependencies,
                this.mainActivityClass,
                MobileOnboardingOrchestratorExitState.MAIN_ACTIVITY_LAUNCHED),
                new OnboardingTransitionsF(this, 3));

        // The exit WAIT_IF_AUTO_ENDED is mapped by none of the nextFrom methods and is left to
        // delegateTransition.
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.WAIT_IF_AUTO, new WaitIfAutoState(finiteStateMachine, this.stateDependencies),
                new OnboardingTransitionsG(this, 3));

        // ONBOARDING_ENDED = END
        finiteStateMachine.addState(MobileOnboardingOrchestratorEntryState.ONBOARDING_ENDED, this.machineHolder::reset, null);

        // start the state machine
        this.machineHolder.start(afterOnboardingState);
    }

    // Transition functions of the onboarding states: an exit that is not handled here
    // falls back to the onboarding's own resolution.

    public static OnboardingState nextFromBackgroundGpsPermission(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // The == comparison means a null exit or an exit of a foreign type is not cast. It reaches
        // delegateTransition, whose parameters are marked @NonNull.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.BACKGROUND_GPS_PERMISSION_STATE_ENDED
                ? MobileOnboardingOrchestratorEntryState.NOTIFICATION_GPS_PERMISSION
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromForgottenPassword(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // Returning to CHECK_LOGIN rather than SHOW_LOGIN makes the login check run again.
        // nextFromCheckLogin then chooses SHOW_LOGIN or ALREADY_LOGGED.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.FORGOTTEN_PASSWORD_ENDED
                ? MobileOnboardingOrchestratorEntryState.CHECK_LOGIN
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromDiscovery(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        OnboardingState state;
        // Switching on the cast value throws ClassCastException for another exit type and
        // NullPointerException for null, unlike the == based methods. Both DISCOVERY exits give
        // REMOTE_DATABASE_SYNCHRONISATION.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case DISCOVERY_DISPLAY_ENDED:
            case DISCOVERY_ENDED:
                state = MobileOnboardingOrchestratorEntryState.REMOTE_DATABASE_SYNCHRONISATION;
                break;
            default:
                state = orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
                break;
        }
        return state;
    }

    public static OnboardingState nextFromInit(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // INIT_ENDED → WELCOME_ACTIVITY. From there WELCOME_END or WELCOME_ACTIVITY_END_TO_LOGIN
        // lead to SHOW_LOGIN, and WELCOME_ACTIVITY_END_TO_REGISTER leads to REGISTRATION.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.INIT_ENDED
                ? MobileOnboardingOrchestratorEntryState.WELCOME_ACTIVITY
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromLevelCrossingDiscovery(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // Part of the tail LEVEL_CROSSING_DISCOVERY → SPEED_LIMIT_DISCOVERY → LAUNCH_MAIN_ACTIVITY
        // → ONBOARDING_ENDED. In these methods only PARTNER_REGISTER_AUTO_LOGIN_SUCCES returns
        // LEVEL_CROSSING_DISCOVERY.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.LEVEL_CROSSING_DISCOVERY_ENDED
                ? MobileOnboardingOrchestratorEntryState.SPEED_LIMIT_DISCOVERY
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromSpeedLimitDiscovery(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // Main activity launch is reached here and from no other nextFrom method.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.SPEED_LIMIT_DISCOVERY_ENDED
                ? MobileOnboardingOrchestratorEntryState.LAUNCH_MAIN_ACTIVITY
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromShowLogin(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // Eight exits map to seven targets. ALREADY_LOGGED_IN and ALREADY_LOGGED_REQUEST both give
        // ALREADY_LOGGED. LOGIN_SUCCESS gives the freemium-stop GDPR variant, whereas
        // REGISTER_SUCCESS in nextFromRegistration gives the try-and-buy variant.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case ALREADY_LOGGED_IN:
            case ALREADY_LOGGED_REQUEST:
                return MobileOnboardingOrchestratorEntryState.ALREADY_LOGGED;
            case LOGIN_SUCCESS:
                return MobileOnboardingOrchestratorEntryState.GDPR_ACTIVITY_WITH_FREEMIUM_STOP;
            case LOGIN_SUCCES_SHOW_ASK_PHONE_NUMBER:
                return MobileOnboardingOrchestratorEntryState.ASK_PHONE_NUMBER;
            case LOGIN_GO_TO_REGISTRATION:
                return MobileOnboardingOrchestratorEntryState.REGISTRATION;
            case LOGIN_START_PARTNER_REGISTRATION:
                return MobileOnboardingOrchestratorEntryState.PARTNER_REGISTER;
            case LOGIN_GO_TO_RETRIEVE_PASSWORD:
                return MobileOnboardingOrchestratorEntryState.FORGOTTEN_PASSWORD;
            case LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY:
                // The partner eligibility exit leads to DUAL_SIM, and DUAL_SIM_ENDED then leads to
                // REGISTRATION.
                return MobileOnboardingOrchestratorEntryState.DUAL_SIM;
            default:
                return orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
        }
    }

    public static OnboardingState nextFromWelcome(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        OnboardingState state;
        // Login and plain end both give SHOW_LOGIN; only the register exit gives REGISTRATION.
        // Anything else goes to the holder.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case WELCOME_ACTIVITY_END_TO_REGISTER:
                state = MobileOnboardingOrchestratorEntryState.REGISTRATION;
                break;
            case WELCOME_END:
            case WELCOME_ACTIVITY_END_TO_LOGIN:
                state = MobileOnboardingOrchestratorEntryState.SHOW_LOGIN;
                break;
            default:
                state = orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
                break;
        }
        return state;
    }

    public static OnboardingState nextFromNotificationPermission(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // NOTIFICATION_PERMISSION_STATE_ENDED continues to OVERLAY_PERMISSION.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.NOTIFICATION_PERMISSION_STATE_ENDED
                ? MobileOnboardingOrchestratorEntryState.OVERLAY_PERMISSION
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromGpsPermission(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // GPS_PERMISSION_STATE_ENDED continues to BACKGROUND_GPS_PERMISSION. GPS_PERMISSION itself
        // is reached through FREEMIUM_ALREADY_LOGGED_STOP_ENDED in nextFromFreemiumStop.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.GPS_PERMISSION_STATE_ENDED
                ? MobileOnboardingOrchestratorEntryState.BACKGROUND_GPS_PERMISSION
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromRemoteDatabaseSynchronisation(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // Synchronisation end leads to WELCOME_EMILFREY_SCREEN, then FREEMIUM_ALREADY_LOGGED_STOP,
        // then GPS_PERMISSION on FREEMIUM_ALREADY_LOGGED_STOP_ENDED.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.REMOTE_DATABASE_SYNCHRONISATION_ENDED
                ? MobileOnboardingOrchestratorEntryState.WELCOME_EMILFREY_SCREEN
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromGalreRio(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        OnboardingState state;
        // Three exits are handled. TRY_AND_BUY_DISPLAY_ENDED goes through DISCOVERY_SCREEN first.
        // TRY_AND_BUY_ENDED skips discovery and goes straight to REMOTE_DATABASE_SYNCHRONISATION.
        // TRY_AND_BUY_ENDED_FREEMIUM_STOP goes to FREEMIUM_STOP.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case TRY_AND_BUY_DISPLAY_ENDED:
                state = MobileOnboardingOrchestratorEntryState.DISCOVERY_SCREEN;
                break;
            case TRY_AND_BUY_ENDED:
                state = MobileOnboardingOrchestratorEntryState.REMOTE_DATABASE_SYNCHRONISATION;
                break;
            case TRY_AND_BUY_ENDED_FREEMIUM_STOP:
                state = MobileOnboardingOrchestratorEntryState.FREEMIUM_STOP;
                break;
            default:
                state = orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
                break;
        }
        return state;
    }

    public static OnboardingState nextFromAlreadyLogged(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // ALREADY_LOGGED_SUCCESS is also fired by triggerAlreadyLoggedSuccess. It leads to
        // GDPR_ACTIVITY_WITH_TRY_AND_BUY, so after GDPR_END nextFromGdpr continues to TRY_AND_BUY.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.ALREADY_LOGGED_SUCCESS
                ? MobileOnboardingOrchestratorEntryState.GDPR_ACTIVITY_WITH_TRY_AND_BUY
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromVocalConfirmationPermission(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // VOCAL_CONFIRMATION_PERMISSION_ENDED leads to WAIT_IF_AUTO, the last step of the
        // permission chain.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.VOCAL_CONFIRMATION_PERMISSION_ENDED
                ? MobileOnboardingOrchestratorEntryState.WAIT_IF_AUTO
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromGdpr(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // The result depends on the current state as well as the exit. For example,
        // (GDPR_ACTIVITY_WITH_TRY_AND_BUY, GDPR_END) gives TRY_AND_BUY and
        // (GDPR_ACTIVITY_WITH_FREEMIUM_STOP, GDPR_END) gives FREEMIUM_STOP. The state is cast only
        // after the exit check, so other exits never cast it.
        if (onboardingExitPoint == MobileOnboardingOrchestratorExitState.GDPR_END) {
            switch ((MobileOnboardingOrchestratorEntryState) onboardingState) {
                case GDPR_ACTIVITY_WITH_FREEMIUM_STOP:
                    return MobileOnboardingOrchestratorEntryState.FREEMIUM_STOP;
                case GDPR_ACTIVITY_WITH_TRY_AND_BUY:
                    return MobileOnboardingOrchestratorEntryState.TRY_AND_BUY;
                // GDPR_END from any other entry value falls through to delegateTransition. A state
                // of another OnboardingState type throws ClassCastException at the cast above.
                default:
                    break;
            }
        }
        return orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromAskPhoneNumber(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // ASK_PHONE_NUMBER_ENDED gives the same GDPR variant as LOGIN_SUCCESS. ASK_PHONE_NUMBER is
        // reached from LOGIN_SUCCES_SHOW_ASK_PHONE_NUMBER and REGISTER_ASK_PHONE_NUMBER.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.ASK_PHONE_NUMBER_ENDED
                ? MobileOnboardingOrchestratorEntryState.GDPR_ACTIVITY_WITH_FREEMIUM_STOP
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromPartnerRegister(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        OnboardingState state;
        // PARTNER_REGISTER_START_CONNECTION sends the user back to SHOW_LOGIN. The auto-login exit
        // bypasses GDPR and the permission steps and goes into LEVEL_CROSSING_DISCOVERY.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case PARTNER_REGISTER_START_REGISTRATION_B2B:
                state = MobileOnboardingOrchestratorEntryState.REGISTRATION_B2B;
                break;
            case PARTNER_REGISTER_START_CONNECTION:
                state = MobileOnboardingOrchestratorEntryState.SHOW_LOGIN;
                break;
            case PARTNER_REGISTER_AUTO_LOGIN_SUCCES:
                state = MobileOnboardingOrchestratorEntryState.LEVEL_CROSSING_DISCOVERY;
                break;
            default:
                state = orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
                break;
        }
        return state;
    }

    public static OnboardingState nextFromDualSim(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // DUAL_SIM_ENDED is the only exit mapped here.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.DUAL_SIM_ENDED
                ? MobileOnboardingOrchestratorEntryState.REGISTRATION
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromFreemiumStop(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        OnboardingState state;
        // FREEMIUM_STOP_ENDED gives DISCOVERY_SCREEN and FREEMIUM_ALREADY_LOGGED_STOP_ENDED gives
        // GPS_PERMISSION. FREEMIUM_STOP_LOGOUT gives ONBOARDING_ENDED directly, skipping
        // LAUNCH_MAIN_ACTIVITY. FREEMIUM_STOP_SKIPPED gives TRY_AND_BUY, the same step the
        // try-and-buy GDPR variant reaches.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case FREEMIUM_STOP_ENDED:
                state = MobileOnboardingOrchestratorEntryState.DISCOVERY_SCREEN;
                break;
            case FREEMIUM_ALREADY_LOGGED_STOP_ENDED:
                state = MobileOnboardingOrchestratorEntryState.GPS_PERMISSION;
                break;
            case FREEMIUM_STOP_LOGOUT:
                state = MobileOnboardingOrchestratorEntryState.ONBOARDING_ENDED;
                break;
            case FREEMIUM_STOP_SKIPPED:
                state = MobileOnboardingOrchestratorEntryState.TRY_AND_BUY;
                break;
            default:
                state = orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
                break;
        }
        return state;
    }

    public static OnboardingState nextFromCheckLogin(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        OnboardingState state;
        // Only SHOW_LOGIN and ALREADY_LOGGED_REQUEST are mapped. CHECK_LOGIN is entered from
        // FORGOTTEN_PASSWORD_ENDED, REGISTER_ERROR and ALREADY_LOGGED_IN in these methods.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case SHOW_LOGIN:
                state = MobileOnboardingOrchestratorEntryState.SHOW_LOGIN;
                break;
            case ALREADY_LOGGED_REQUEST:
                state = MobileOnboardingOrchestratorEntryState.ALREADY_LOGGED;
                break;
            default:
                state = orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
                break;
        }
        return state;
    }

    public static OnboardingState nextFromWelcomePartner(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // WELCOME_EMILFREY_ENDED leads to FREEMIUM_ALREADY_LOGGED_STOP, the FreemiumStopState
        // instance built with true.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.WELCOME_EMILFREY_ENDED
                ? MobileOnboardingOrchestratorEntryState.FREEMIUM_ALREADY_LOGGED_STOP
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromLaunchMainActivity(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // ONBOARDING_ENDED is registered with machineHolder::reset as its handler and a null
        // transitions object.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.MAIN_ACTIVITY_LAUNCHED
                ? MobileOnboardingOrchestratorEntryState.ONBOARDING_ENDED
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromOnboardingMessage(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // ONBOARDING_MESSAGE_ENDED leads to VOCAL_CONFIRMATION_PERMISSION.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.ONBOARDING_MESSAGE_ENDED
                ? MobileOnboardingOrchestratorEntryState.VOCAL_CONFIRMATION_PERMISSION
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    public static OnboardingState nextFromRegistration(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        OnboardingState state;
        // REGISTER_ERROR and ALREADY_LOGGED_IN both restart from CHECK_LOGIN. REGISTER_SUCCESS
        // gives the try-and-buy GDPR variant, and REGISTER_ASK_PHONE_NUMBER gives
        // ASK_PHONE_NUMBER.
        switch ((MobileOnboardingOrchestratorExitState) onboardingExitPoint) {
            case REGISTER_ERROR:
            case ALREADY_LOGGED_IN:
                state = MobileOnboardingOrchestratorEntryState.CHECK_LOGIN;
                break;
            case REGISTER_SUCCESS:
                state = MobileOnboardingOrchestratorEntryState.GDPR_ACTIVITY_WITH_TRY_AND_BUY;
                break;
            case REGISTER_ASK_PHONE_NUMBER:
                state = MobileOnboardingOrchestratorEntryState.ASK_PHONE_NUMBER;
                break;
            default:
                state = orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
                break;
        }
        return state;
    }

    public static OnboardingState nextFromOverlayPermission(MobileOnboardingOrchestrator orchestrator,
            OnboardingState onboardingState, OnboardingExitPoint onboardingExitPoint) {
        // OVERLAY_PERMISSION_ENDED leads to ONBOARDING_MESSAGE_SCREEN.
        return onboardingExitPoint == MobileOnboardingOrchestratorExitState.OVERLAY_PERMISSION_ENDED
                ? MobileOnboardingOrchestratorEntryState.ONBOARDING_MESSAGE_SCREEN
                : orchestrator.delegateTransition(onboardingState, onboardingExitPoint);
    }

    /**
     * The single fallback for every nextFrom method. It passes the current state and exit
     * unchanged to machineHolder.resolveExit and returns that result as is. It is private, which
     * is why the static methods take the orchestrator as their first parameter.
     */
    private OnboardingState delegateTransition(@NonNull OnboardingState onboardingState, @NonNull OnboardingExitPoint onboardingExitPoint) {
        return this.machineHolder.resolveExit(onboardingState, onboardingExitPoint);
    }

    /**
     * Listeners are forwarded to the holder and not stored here.
     */
    @Override
    public final void addListener(@NonNull FiniteStateMachine.StateListener stateListener) {
        this.machineHolder.addListener(stateListener);
    }

    /**
     * Fires ALREADY_LOGGED_SUCCESS on the orchestrator's holder. nextFromAlreadyLogged maps that
     * exit to GDPR_ACTIVITY_WITH_TRY_AND_BUY.
     */
    public static void triggerAlreadyLoggedSuccess(MobileOnboardingOrchestrator orchestrator) {
        orchestrator.machineHolder.trigger(MobileOnboardingOrchestratorExitState.ALREADY_LOGGED_SUCCESS);
    }
}
