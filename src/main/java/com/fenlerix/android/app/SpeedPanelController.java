/*
 * Singleton HandlerThread that gathers driving state for a speed panel and republishes it to
 * ISpeedPanelListener instances. getInstance creates and starts the thread; once its looper is
 * ready, onLooperPrepared builds a main-looper Handler and subscribes to location, road element,
 * overspeed and speed-limit sources, and quit releases those subscriptions. Service callbacks
 * store the latest speed, limit, availability, location and overspeed values in fields and post
 * work to the main thread, where the static notify methods fan them out over the listener queue.
 * New listeners receive a snapshot of the stored values when they register.
 */
package com.fenlerix.android.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.car.app.n_2;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.model.overspeed.OverspeedState;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.RoadElementService;
import com.fenlerix.coyote.positioning.model.RoadElement;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.overspeed.OverspeedService;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.utils.NSHandlerThread;
import com.fenlerix.utils.commons.Speed;

import io.reactivex.disposables.Disposable;

import consumers.SpeedPanelSubscriber;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SpeedPanelController extends NSHandlerThread implements OverspeedService.OverspeedServiceListener {

    public static final int DEFAULT_VALUE = 0;

    private static SpeedPanelController instance;
    /**
     * Whole meters per second from the last location update, set to -1 when location becomes
     * unavailable.
     */
    private int currentSpeed;
    boolean locationEnabled;
    /**
     * Mirrors the last stationary flag reported by the location service.
     */
    private boolean available;
    /**
     * Value sent to listeners in whole meters per second, or -1 when the limit's state is ERROR or
     * INVALID; 0 until the first limit arrives.
     */
    private int speedLimitValue;
    private SpeedLimit.Type limitType;
    private final ServiceRepository serviceRepository;
    private final LocationService locationService;
    private RoadElementService roadElementService;
    private OverspeedService overspeedService;
    private LocationListener2 locationListener;
    private Disposable speedLimitDisposable;
    private Disposable roadElementDisposable;
    private SpeedLimitService speedLimitService;
    private Handler handler;
    /**
     * A concurrent queue lets listeners be added or removed from any thread while the main thread
     * iterates it, without locking; its iterators do not throw on concurrent change.
     */
    private final ConcurrentLinkedQueue<ISpeedPanelListener> listeners;

    private OverspeedState overspeedState;

    public interface ISpeedPanelListener {
        void onSpeedUpdated(int value);
        void onSpeedLimitChanged(int value, SpeedLimit.Type type);
        void onAvailabilityChanged(boolean available);
        void onLocationEnabled(boolean locationEnabled);
        void onOverspeedChanged(OverspeedState overspeedState);
        void onRoadChanged(boolean validElement);
    }

    /**
     * Private so that getInstance controls creation; the application context must be a
     * CoyoteApplication or the cast throws ClassCastException.
     */
    private SpeedPanelController(Context context) {
        super("SpeedPanelController");
        // Starting at -1 makes the first limit count as a change, even one of 0 m/s, so it is
        // always forwarded.
        this.lastSpeedLimit = -1;
        this.limitType = SpeedLimit.Type.UNKNOWN;
        this.overspeedState = OverspeedState.UNKNOWN;
        this.locationListener = new LocationListener2();
        CoyoteApplication application = (CoyoteApplication) context.getApplicationContext();
        serviceRepository = application.getServiceRepository();
        locationService = serviceRepository.get(LocationService.class);
        listeners = new ConcurrentLinkedQueue<>();
        roadElementService = serviceRepository.get(RoadElementService.class);
        overspeedService = serviceRepository.get(OverspeedService.class);
        speedLimitService = serviceRepository.get(SpeedLimitService.class);
    }

    /**
     * Only a change of speed, type or resulting limit value is forwarded, e.g. the same speed
     * moving from VALID to ERROR is forwarded.
     */
    public void onSpeedLimitChanged(SpeedLimit speedLimit) {
        // Example: a VALID limit of 25 m/s gives newValue 25, an INVALID one gives -1, while
        // lastSpeedLimit below still records the raw 25.
        int newValue = (speedLimit.getState() == SpeedLimit.State.ERROR || speedLimit.getState() == SpeedLimit.State.INVALID) ? -1 : speedLimit.getSpeed().getMetersPerSecondInt();
        if (lastSpeedLimit != speedLimit.getSpeed().getMetersPerSecondInt() || limitType != speedLimit.getType() || speedLimitValue != newValue) {

            lastSpeedLimit = speedLimit.getSpeed().getMetersPerSecondInt();
            limitType = speedLimit.getType();
            speedLimitValue = newValue;
            handler.post(new SpeedPanelTask(this, 3));
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        getLooper();
        // The handler uses the main looper, not this thread's, so listener notifications run on
        // the main thread; it is assigned before the subscriptions below so their callbacks find
        // it set.
        this.handler = new Handler(Looper.getMainLooper());
        locationService.addListener(locationListener);
        this.roadElementDisposable = roadElementService.getRoadElementUpdates().subscribe(new SpeedPanelSubscriber(this, 0));
        overspeedService.addListener(SpeedPanelController.this);
        // Register this thread's looper with the thread dispatcher
        serviceRepository.get(ThreadDispatcherService.class)
        .registerLooper(ThreadDispatcherService.ThreadCallback.SPEED_PANEL_CONTROLLER, getLooper());
        this.speedLimitDisposable = speedLimitService.getSpeedLimitUpdates().subscribe(new SpeedPanelSubscriber(this, 1));
    }

    @Override
    public boolean quit() {
        locationService.removeListener(locationListener);
        roadElementDisposable.dispose();
        overspeedService.removeListener(SpeedPanelController.this);
        speedLimitDisposable.dispose();
        // Subscriptions and listeners are released before super.quit() stops the looper.
        return super.quit();
    }

    /**
     * The notify helpers read the controller's fields when they run, so a posted task reports the
     * latest stored value rather than the one current at posting time.
     */
    static void notifyAvailability(SpeedPanelController controller) {
        for (ISpeedPanelListener listener : controller.listeners) {
            listener.onAvailabilityChanged(controller.available);
        }
    }

    static void notifySpeed(SpeedPanelController controller) {
        for (ISpeedPanelListener listener : controller.listeners) {
            listener.onSpeedUpdated(controller.currentSpeed);
        }
    }

    /**
     * Takes the state as an argument instead of reading locationEnabled, so the posted lambda
     * reports false even if the field has changed since.
     */
    static void notifyLocationState(SpeedPanelController controller, boolean enabled) {
        for (ISpeedPanelListener l : controller.listeners) {
            l.onLocationEnabled(enabled);
        }
    }

    /**
     * Listeners receive only whether the road element is valid, not the element itself.
     */
    public static void notifyRoadElement(SpeedPanelController controller, RoadElement roadElement) {
        for (ISpeedPanelListener l : controller.listeners){
            l.onRoadChanged(roadElement.isValid());
        }
    }

    public static void notifyOverspeedState(SpeedPanelController controller,
                                            OverspeedState state) {
        for (ISpeedPanelListener listener : controller.listeners) {
            listener.onOverspeedChanged(state);
        }
    }

    public static void notifySpeedLimit(SpeedPanelController controller) {
        // The type is read once, so all listeners in one pass get the same type.
        SpeedLimit.Type type = controller.limitType;
        for (ISpeedPanelListener listener : controller.listeners) {
            listener.onSpeedLimitChanged(controller.speedLimitValue, type);
        }
    }

    public static SpeedPanelController getInstance(Context context) {
        // Later calls return the existing instance and ignore their context; the first call also
        // starts the thread, which triggers onLooperPrepared.
        if (instance == null) {
            instance = new SpeedPanelController(context);
            instance.start();
        }
        return instance;
    }

    @Override
    public void onOverspeedStateChanged(OverspeedState overspeedState) {
        // Repeated reports of the same state are dropped; only a change is posted to the main
        // thread.
        if (this.overspeedState != overspeedState) {
            this.overspeedState = overspeedState;
            handler.post(new n_2(this, overspeedState));
        }
    }

    public void addListener(ISpeedPanelListener listener) {
        listeners.add(listener);
        // Replays the stored state on the caller's thread right away; road validity is not
        // replayed and arrives only with the next road element update.
        listener.onSpeedUpdated(currentSpeed);
        listener.onSpeedLimitChanged(speedLimitValue, limitType);
        listener.onAvailabilityChanged(available);
        listener.onLocationEnabled(locationEnabled);
        listener.onOverspeedChanged(overspeedState);
    }

    public void removeListener(ISpeedPanelListener listener) {
        listeners.remove(listener);
    }

    /**
     * Raw meters per second of the last received limit whatever its state, used only to detect
     * changes in onSpeedLimitChanged.
     */
    private int lastSpeedLimit;

    class LocationListener2 implements LocationService.LocationServiceListener {

        @Override
        public void onAvailabilityChanged(boolean locationEnabled) {
            // Repeated reports of the same availability are ignored.
            if (SpeedPanelController.this.locationEnabled == locationEnabled){
                return;
            }
            SpeedPanelController.this.locationEnabled = locationEnabled;
            if (!SpeedPanelController.this.locationEnabled) {
                // Losing location sets the speed to -1 and posts both updates.
                currentSpeed = -1;
                handler.post(() -> {
                    notifyLocationState(SpeedPanelController.this, false);
                    notifySpeed(SpeedPanelController.this);
                });
            } else {
                // This task is built with the listener instance, unlike the other tasks, which
                // receive the controller.
                handler.post(new SpeedPanelTask(this));
            }
        }

        @Override
        public void onSpeedChanged(Speed speed) {
            // The speed is stored before posting, so the posted task reads the new value.
            currentSpeed = speed.getMetersPerSecondInt();
            handler.post(new SpeedPanelTask(SpeedPanelController.this, 2));
        }

        @Override
        public void onPositionChanged(Position position) {

        }

        @Override
        public void onStationaryChanged(boolean stationary) {
            available = stationary;

            CoyoteApplication application = ICoyoteNewApplication.getCoyoteApplication();
            // Reset delay in milliseconds, taken from the application configuration on each call.
            int delay = application.getConfiguration().getResetSpeedDelay(application);

            if (available) {
                // Becoming stationary posts its task after the configured delay, while leaving the
                // stationary state posts immediately.
                handler.postDelayed(new SpeedPanelTask(SpeedPanelController.this, 0), delay);
            } else {
                handler.post(new SpeedPanelTask(SpeedPanelController.this, 1));
            }
        }
    }
}
