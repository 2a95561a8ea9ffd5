/*
 * Connects the app's automotive layer to the MirrorLink common API service. connectService binds
 * an MLServiceConnection. When that service reports back through onConnected, five sub-controllers
 * are built on the same ICommonAPIService: device status, device connection, event mapping,
 * display and context. A failure in any one is sent to Tracker and does not stop the rest. Device
 * connect and disconnect callbacks set the shared active flag, start or cancel a main-thread retry
 * loop that refreshes event values, and notify the ML listener map, the connection listeners and
 * the driving listeners. Active and driving state are replayed to connection listeners added
 * later, and stop tears the sub-controllers down.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.automotive.ConnectedIncompatibleActivity;
import com.fenlerix.android.mobile.controllers.activity.MLActivityFlowController;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.automotive.AutomotiveModuleController;
import freemium.FreemiumService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.tracklytics.TracklyticsAspect;
import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;
import com.mirrorlink.android.commonapi.ICommonAPIService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Controller for dispatching ML events.
 */
public class MLController implements AutomotiveModuleController, MLServiceConnection.MLServiceConnectionListener, MLDeviceConnectionController.MLDeviceConnectionListener, MLEventMappingController.MLEventMappingListener, MLDisplayController.MLDisplaylistener {
    /**
     * Static join point for trackDisplayML, built once in the static block and reused by
     * Factory.makeJP on every tracking call.
     */
    private static JoinPoint.StaticPart trackDisplayMLStaticPart;
    /**
     * Duplicates are skipped by equals in addConnectionListener, and every notification loop walks
     * a copy, so a callback may register further listeners without disturbing the iteration in
     * progress.
     */
    private List<AutomotiveModuleConnectionListener> connectionListeners = new ArrayList<>();
    /**
     * Filled through addDrivingListener without duplicates and walked directly by
     * notifyDrivingMode.
     */
    private List<MLDrivingListener> drivingListeners = new ArrayList<>();
    /**
     * Keyed by each listener's hashCode and created afresh by connectService, so it is null until
     * that call and each call discards earlier registrations.
     */
    private ConcurrentHashMap<Integer, MLControllerListener> listeners;
    /**
     * All sub-controllers stay null until onConnected builds them from the API service; the null
     * checks in stop, releaseAudioContext and gainAudioContext depend on that.
     */
    private MLContextController contextController;
    private MLDeviceConnectionController deviceConnectionController;
    private MLDeviceStatusController deviceStatusController;
    private MLEventMappingController eventMappingController;
    private MLDisplayController displayController;
    private MLActivityFlowController activityFlowController;
    private CoyoteApplication application;
    /**
     * Last drive mode passed to notifyDrivingMode; stop resets it to false without telling anyone.
     */
    private boolean driving = false;
    /**
     * True from onDeviceConnected until onDeviceDisconnected. It gates the audio context calls,
     * the option check, the start of the retry loop and the replay to new connection listeners.
     */
    private boolean active = false;
    /**
     * Starts true and is overwritten by setTouchSupported only after listeners have been told.
     */
    private boolean touchAvailable = true;
    private boolean rotaryKnobAvailable = false;
    private Runnable readyCheckRunnable;
    /**
     * Main-looper handler, so the retry runnable always runs on the main thread.
     */
    private Handler handler;

    static {
        // Describes trackDisplayML's signature and parameter names for the tracking aspect; the
        // numeric arguments are passed on as given.
        Factory factory = new Factory("MLController.java", MLController.class);
        trackDisplayMLStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackDisplayML", "com.fenlerix.android.automotive.mirrorlink.MLController",
                        "boolean:java.lang.String", "premium:option", "", "void"), 369);
    }

    /**
     * Registered through addControllerListener and called from onDeviceConnected,
     * onDeviceDisconnected and setTouchSupported.
     */
    public interface MLControllerListener {
        /**
         * Called when touch availability has changed.
         *
         * @param touchAvailability {@code true} if touch available, {@code false} else
         */
        void onTouchAvailabilityChanged(boolean touchAvailability);

        /**
         * Called when mirrolink service notifies a connection.
         */
        void onConnected();

        /**
         * Called when mirrolink service notifies a disconnection.
         */
        void onDisconnected();
    }

    /**
     * Registered through addDrivingListener and called by notifyDrivingMode, including the forced
     * false sent on device disconnection.
     */
    public interface MLDrivingListener {
        /**
         * Called when driving mode changed.
         *
         * @param driveMode {@code true} if driving mode,  {@code false} if parking mode
         */
        void onDrivingModeChanged(boolean driveMode);
    }

    /**
     * Only builds the activity flow controller and the retry machinery; nothing MirrorLink-related
     * starts until connectService.
     */
    MLController(CoyoteApplication application) {
        this.application = application;
        ServiceRepository serviceRepository = application.getServiceRepository();
        activityFlowController = new MLActivityFlowController(serviceRepository.get(AndroidApplicationLifecycleService.class), application.getAutomotiveController(), serviceRepository.get(AsyncActivityOperationService.class));
        handler = new Handler(Looper.getMainLooper());
        // Retries every second, at most 30 times, until the ML event values can be refreshed.
        readyCheckRunnable = new Runnable() {
            // The count lives in the runnable, so it survives between posts. A first run plus 30
            // delayed retries gives at most 31 refreshValues attempts. The 31st failure resets the
            // count to 0 and stops, so the next post from onDeviceConnected gets a full budget.
            int retryCount = 0;
            @Override
            public void run() {
                // A still-null event mapping controller counts as a failed attempt and uses up a
                // retry.
                if(eventMappingController != null && eventMappingController.refreshValues()) {
                    retryCount = 0;
                }
                else if (retryCount < 30) {
                    handler.postDelayed(readyCheckRunnable, 1000);
                    retryCount++;
                }
                else {
                    retryCount = 0;
                }
            }
        };
    }

    /**
     * Must run before any device callback or addControllerListener, since those dereference the
     * listener map. The bound service answers through this object's onConnected and
     * onDisconnected.
     */
    public void connectService() {
        listeners = new ConcurrentHashMap<>();
        MLServiceConnection serviceConnection = new MLServiceConnection(this);
        serviceConnection.bind(application);
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    /**
     * Ready once the MirrorLink service has handed its context manager.
     */
    @Override
    public boolean isAvailable() {
        return contextController != null && contextController.isBound();
    }

    @Override
    public boolean isTouchAvailable() {
        return touchAvailable;
    }

    @Override
    public boolean isConnected() {
        return active;
    }

    @Override
    public void releaseAudioContext() {
        // Ignored unless a device session is active and the context controller exists;
        // gainAudioContext follows the same rule.
        if(active && contextController!=null) {
            contextController.releaseAudioContext();
        }
    }

    @Override
    public void refreshOptionState() {
        // The option warning is re-evaluated only while a device is connected.
        if(active) {
            checkOptionActivation();
        }
    }

    @Override
    public boolean isDriving() {
        return driving;
    }

    @Override
    public void gainAudioContext() {
        if(active && contextController!=null) {
            contextController.gainAudioContext();
        }
    }

    @Override
    public void addConnectionListener(AutomotiveModuleConnectionListener connectionListener) {
        // Registration is idempotent, but the replay below runs on every call, so adding the same
        // listener twice delivers the connected and driving callbacks twice.
        if(!connectionListeners.contains(connectionListener)) {
            connectionListeners.add(connectionListener);
        }
        if(active) {
            connectionListener.onModuleConnected(this);
        }
        // Only a true drive mode is replayed; a parked state produces no callback.
        if(driving) {
            connectionListener.onDrivingModeChanged(driving);
        }
    }

    @Override
    public void stop() {
        // Tears down only the sub-controllers that were built. Active is left as it is, so no
        // disconnection is announced here.
        driving = false;
        if (deviceStatusController != null) {
            deviceStatusController.unregister();
        }
        if (deviceConnectionController != null) {
            deviceConnectionController.disconnect();
        }
        if (displayController != null) {
            displayController.unregister();
        }
        if (contextController != null) {
            contextController.stop();
        }
    }

    @Override
    public void onDeviceConnected()
    {
        // The premium attribute is the negation of the freemium flag, and the option attribute is
        // the MirrorLink setting rendered as "true" or "false".
        trackDisplayML(!application.getServiceRepository().get(FreemiumService.class).isFreemium(), Boolean.toString(application.getSettings().isMirrorlinkActivated()));

        // Only the inactive-to-active transition starts the retry loop and queries contexts; a
        // repeated connected callback does neither.
        if(!active) {
            // wait until ML events can be fetched
            handler.post(readyCheckRunnable);

            // query all contexts for current concerns consumers
            contextController.queryContexts();
        }

        active = true;
        // Holds the same monitor as the synchronized addControllerListener and addDrivingListener
        // while notifying.
        synchronized (this) {
            for (MLControllerListener listener : listeners.values()) {
                if (listener != null) {
                    listener.onConnected();
                }
            }
            List<AutomotiveModuleConnectionListener> listeners = new ArrayList<>(connectionListeners);
            for (AutomotiveModuleConnectionListener listener : listeners) {
                listener.onModuleConnected(this);
            }
        }

        // Runs after all listeners have seen the connection, so any warning screen starts after
        // consumers react.
        checkOptionActivation();

        // During display device connection, current device status should be notified to interested parties.
        if (deviceStatusController != null && deviceStatusController.isDriveModeActive()) {
            notifyDrivingMode(true);
        }
    }

    @TrackEvent("Mirrorlink_connection")
    private void trackDisplayML(@TrackingAttribute("premium") boolean premium, @TrackingAttribute("option") String uid) {
        try {
            JoinPoint joinPoint = Factory.makeJP(trackDisplayMLStaticPart, this, this, new Boolean(premium), uid);
            TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
            Object[] state = {this, new Boolean(premium), uid, joinPoint};
            aspect.weaveJoinPoint(new TrackDisplayMLClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the original Throwable unchanged, checked or not; the throw keyword
            // only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        // Cleared before notifying, so callbacks already read isConnected as false.
        active = false;
        synchronized (this) {
            // Every disconnection resets the stored sound-blocked flag to false.
            application.getSettings().setBoolean("sound_blocked_state", false);
            for (MLControllerListener listener : listeners.values()) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
            List<AutomotiveModuleConnectionListener> listeners = new ArrayList<>(connectionListeners);
            for (AutomotiveModuleConnectionListener listener : listeners) {
                listener.onModuleDisconnected(this);
            }
        }
        // Always sends a false drive mode, even if the vehicle was already parked.
        notifyDrivingMode(false);
        // remove readyCheck
        handler.removeCallbacks(readyCheckRunnable);
    }

    @Override
    public void setTouchSupported(boolean touchSupported) {
        // Listeners are told before touchAvailable changes, so a callback reading isTouchAvailable
        // still sees the previous value.
        for (MLControllerListener listener : listeners.values()) {
            if (listener != null) {
                listener.onTouchAvailabilityChanged(touchSupported);
            }
        }
        List<AutomotiveModuleConnectionListener> listeners = new ArrayList<>(connectionListeners);
        for (AutomotiveModuleConnectionListener listener : listeners) {
            listener.onTouchAvailabilityChanged(touchSupported);
        }
        Tracker.getInstance().trackApplicationInfo(TrackingApplicationInfoEnum.MLTouchAvailability, touchSupported);
        touchAvailable = touchSupported;
    }

    @Override
    public void setKnobKeySupported(boolean knobKeySupported) {
        // Only tracked and stored for isRotaryKnobAvailable; no listener is notified.
        Tracker.getInstance().trackApplicationInfo(TrackingApplicationInfoEnum.MLRotatyKnobAvailability, knobKeySupported);
        rotaryKnobAvailable = knobKeySupported;
    }

    @Override
    public void onConnected(final ICommonAPIService apiService)
    {
        // Each sub-controller is created and started in its own try block, and failures are
        // tracked with when set to start, so one failing step does not skip the following ones.
        deviceStatusController = new MLDeviceStatusController(apiService);
        try {
            deviceStatusController.register(application, this);
        } catch (Exception e) {
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_DEVICE_STATUS_ERROR, params);
        }

        deviceConnectionController = new MLDeviceConnectionController(apiService);
        try {
            deviceConnectionController.connect(this,application);
        } catch (Exception e) {
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_DEVICE_CONNECTION_ERROR, params);
        }

        eventMappingController = new MLEventMappingController(apiService);
        try {
            eventMappingController.startEventMapping(this, application);
        } catch (Exception e) {
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_EVENT_MAPPING_ERROR, params);
        }

        displayController = new MLDisplayController(apiService);
        try {
            displayController.register(this, application);
        } catch (Exception e) {
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_DISPLAY_ERROR, params);
        }

        contextController = new MLContextController(apiService);
        try {
            contextController.start(application);
        } catch (Exception e) {
            Bundle params = new Bundle();
            params.putString("exception_class", e.getClass().getSimpleName());
            params.putString("exception", e.getMessage());
            params.putString("when", "start");
            Tracker.getInstance().trackError(TrackingErrorEnum.ML_CONTEXT_ERROR, params);
        }
        // The activity flow controller learns the connection state only here; the device connect
        // and disconnect callbacks never update it.
        activityFlowController.setConnected(active);
    }

    /**
     * The MirrorLink service went away: a device still connected through it is disconnected.
     */
    @Override
    public void onDisconnected() {
        if (active) {
            onDeviceDisconnected();
        }
    }

    /**
     * Display size changes are accepted and ignored.
     */
    @Override
    public void onDisplaySizeChanged(boolean displaySizeChanged) {

    }

    /**
     * Always tracks the change; the warning screen opens only when the option is turned off while
     * a device is connected.
     */
    void setMLOption(boolean enabled) {
        Tracker.getInstance().trackEvent(enabled ? TrackingEventEnum.ML_OPTION_ENABLED : TrackingEventEnum.ML_OPTION_DISABLED);
        Tracker.getInstance().trackApplicationInfo(TrackingApplicationInfoEnum.MLActivation, enabled);
        if (!enabled && active){
			ConnectedIncompatibleActivity.start(ConnectedIncompatibleActivity.MessageType.OPTION_NOT_ACTIVATED);
		}
    }

    private void checkOptionActivation() {
        // Warns when a user profile is filled but the MirrorLink option is not activated.
        if (application.isOptionCheckEnabled()) {
            boolean optionEnabled = application.getSettings().isMirrorlinkActivated();
            boolean hasProfile = false;
            SettingsConfiguration profileConfiguration = new SettingsConfiguration();
            int errorCode = application.getValriLin().settingsConfigurationBegin(profileConfiguration);
            // A non-zero code from settingsConfigurationBegin leaves hasProfile false, so a failed
            // settings read never shows the warning.
            if(errorCode == 0) {
                hasProfile = profileConfiguration.getSigninInfo().isUserProfileFilled();
            }
            if(hasProfile && !optionEnabled) {
                ConnectedIncompatibleActivity.start(ConnectedIncompatibleActivity.MessageType.OPTION_NOT_ACTIVATED);
            }
        }
    }

    synchronized void addControllerListener(MLControllerListener listener) {
        // The first listener with a given hashCode wins; a later distinct listener with an equal
        // hash is not stored.
        if(!listeners.containsKey(listener.hashCode())) {
            listeners.put(listener.hashCode(), listener);
        }
    }

    synchronized void addDrivingListener(MLDrivingListener listener) {
        if(!drivingListeners.contains(listener)) {
            drivingListeners.add(listener);
        }
    }

    boolean isRotaryKnobAvailable() {
        return rotaryKnobAvailable;
    }

    /**
     * Stores the mode first so isDriving matches during callbacks, then notifies a copy of the
     * connection listeners, then the driving listeners.
     */
    void notifyDrivingMode(boolean driveMode) {
        driving = driveMode;
        List<AutomotiveModuleConnectionListener> listeners = new ArrayList<>(connectionListeners);
        for(AutomotiveModuleConnectionListener listener : listeners) {
            listener.onDrivingModeChanged(driveMode);
        }
        for (MLDrivingListener listener : drivingListeners) {
            listener.onDrivingModeChanged(driveMode);
        }
    }

    // Body of trackDisplayML, run by the tracking aspect.
    static final void noOp() {}

    /**
     * The cast to T is erased, so any Throwable, checked ones included, leaves unwrapped; the
     * RuntimeException return type is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
