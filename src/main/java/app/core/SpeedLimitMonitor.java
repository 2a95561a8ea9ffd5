/*
 * Runs its own looper thread that gathers GPS availability, GPS speed, no-fix mode, tunnel flag,
 * speed limit and overspeed state from Koin services. It keeps the latest value of most of these
 * and relays changes to registered SpeedListener objects by posting to the main thread.
 * getInstance creates and starts the one instance. Its looper hook then creates the main-thread
 * handler and subscribes to the sources, and quit undoes those subscriptions. Availability,
 * overspeed and limit updates are posted only when the value changes, while speed and no-fix
 * updates are posted every time they arrive.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.measure.Speed2;
import app.overspeed.OverspeedStateSource;
import app.position.speed.PositionStateSource;
import app.positioning.listener.PositionProvider;
import app.watchdog.WatchdogThread;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.model.overspeed.OverspeedState;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.positioning.Position;
import io.reactivex.disposables.Disposable;
import log.LogDelegate;
import org.koin.java.KoinJavaComponent;
import tasks.TaskRunner;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SpeedLimitMonitor extends WatchdogThread implements OverspeedStateSource.OverspeedStateListener {
    /**
     * Shared monitor, null until the first getInstance call creates it.
     */
    private static SpeedLimitMonitor instance;
    private static final String TAG = SpeedLimitMonitor.class.getSimpleName();

    private OverspeedState overspeedState;
    private Disposable alertSubscription;
    private Disposable gpsSubscription;
    /**
     * Main-looper handler assigned in onLooperPrepared. Every source callback posts through it,
     * which is why the sources are registered there only after it is set.
     */
    private Handler handler2;

    /**
     * ConcurrentLinkedQueue lets listeners be added or removed from any thread while the main
     * thread iterates. Its iterators never throw ConcurrentModificationException.
     */
    private final ConcurrentLinkedQueue<SpeedListener> listeners;
    private OverspeedStateSource speedLimitRegistry;
    private PositionStateSource alertService;
    private final PositionProvider gpsService;

    private GpsListener gpsListener;
    /**
     * Package-private so GpsStatusRunnable can read it. It is written from the GPS provider
     * callback.
     */
    boolean gpsActive;
    private SpeedLimit.Type limitType;
    /**
     * The limit value actually sent to listeners: the km/h value, or -1 when the limit's state is
     * ERROR or INVALID. It starts at 0 because it has no initialiser.
     */
    private int currentLimitValue;
    /**
     * The raw km/h limit, used only to detect changes. It starts at -1, so the first limit with a
     * non-negative value counts as a change.
     */
    private int limitValue;
    /**
     * Last speed in truncated km/h. It is reset to -1 when GPS becomes unavailable and starts at
     * 0.
     */
    private int gpsSpeed;
    private boolean noGpsFixMode;
    private SpeedLimitService tunnelService;

    /**
     * Receives position-provider callbacks, updates the outer monitor's fields and posts the
     * matching notifications.
     */
    final class GpsListener implements PositionProvider.PositionProviderListener {
        // Outer monitor, read by GpsStatusRunnable.
        final SpeedLimitMonitor monitor = SpeedLimitMonitor.this;

        @Override
        public final void onAvailabilityChanged(boolean active) {
            LogDelegate.INSTANCE.debug("onGpsStatusChanged: " + active);
            // A repeated report of the same availability is dropped.
            if (gpsActive == active) {
                return;
            }
            gpsActive = active;
            if (!gpsActive) {
                // Only a change to available is posted to listeners. Becoming unavailable just
                // resets the speed to -1 and notifies nobody, so listeners see -1 only with the
                // next speed update or when newly added.
                gpsSpeed = -1;
            } else {
                handler2.post(new GpsStatusRunnable(this));
            }
        }

        @Override
        public final void onEnabledChanged(boolean enabled) {
            noGpsFixMode = enabled;
            LogDelegate.INSTANCE.debug("onNoGpsFixModeChanged: " + noGpsFixMode);
            // Entering no-fix mode is announced after this delay, which postDelayed treats as
            // milliseconds; leaving it is announced at once. The delayed task reads noGpsFixMode
            // when it runs. If the mode is set and then cleared within the delay, both posts
            // therefore report false.
            int delay = CoyoteApplication.getInstance().getConfiguration().getNoGpsFixModeDelay();
            if (noGpsFixMode) {
                handler2.postDelayed(() -> notifyNoGpsFixMode(SpeedLimitMonitor.this), delay);
            } else {
                handler2.post(() -> notifyNoGpsFixMode(SpeedLimitMonitor.this));
            }
        }

        @Override
        public final void onPositionChanged(Position position) {}

        @Override
        public final void onStatusChanged(Speed2 speed) {
            // Unlike availability, every speed update is posted, even when the value has not
            // changed.
            gpsSpeed = speed.getTruncatedKilometersPerHour();
            handler2.post(() -> notifyGpsSpeed(SpeedLimitMonitor.this));
        }
    }

    public interface SpeedListener {
        void onGpsSpeed(int v);
        void onGpsStatus(boolean b);
        void onNoGpsFix(boolean b);
        void onOverspeed(OverspeedState state);
        void onSpeedLimit(int speed, SpeedLimit.Type type);
        void onTunnelChanged(boolean b);
    }

    /**
     * Private, so instances come only from getInstance. It fetches four services from Koin but
     * subscribes to none of them until the looper is ready.
     */
    private SpeedLimitMonitor() {
        super(TAG);
        this.limitValue = -1;
        this.limitType = SpeedLimit.Type.UNKNOWN;
        this.overspeedState = OverspeedState.UNKNOWN;
        this.gpsListener = new GpsListener();
        this.gpsService = KoinJavaComponent.get(PositionProvider.class);
        this.listeners = new ConcurrentLinkedQueue<>();
        this.alertService = KoinJavaComponent.get(PositionStateSource.class);
        this.speedLimitRegistry = KoinJavaComponent.get(OverspeedStateSource.class);
        this.tunnelService = KoinJavaComponent.get(SpeedLimitService.class);
    }

    /**
     * Reads currentLimitValue and limitType when the posted task runs. If two limit changes happen
     * before it runs, both posts send the newer value.
     */
    public static void notifySpeedLimit(SpeedLimitMonitor monitor) {
        SpeedLimit.Type type = monitor.limitType;
        Iterator<SpeedListener> it = monitor.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSpeedLimit(monitor.currentLimitValue, type);
        }
    }

    /**
     * Uses the state captured when the task was posted, unlike the other notifiers, which read the
     * monitor's fields when they run.
     */
    public static void notifyOverspeed(SpeedLimitMonitor monitor, OverspeedState state) {
        Iterator<SpeedListener> it = monitor.listeners.iterator();
        while (it.hasNext()) {
            it.next().onOverspeed(state);
        }
    }

    static void notifyGpsStatus(SpeedLimitMonitor monitor, boolean active) {
        Iterator<SpeedListener> it = monitor.listeners.iterator();
        while (it.hasNext()) {
            it.next().onGpsStatus(active);
        }
    }

    static void notifyGpsSpeed(SpeedLimitMonitor monitor) {
        Iterator<SpeedListener> it = monitor.listeners.iterator();
        while (it.hasNext()) {
            it.next().onGpsSpeed(monitor.gpsSpeed);
        }
    }

    static void notifyNoGpsFixMode(SpeedLimitMonitor monitor) {
        Iterator<SpeedListener> it = monitor.listeners.iterator();
        while (it.hasNext()) {
            it.next().onNoGpsFix(monitor.noGpsFixMode);
        }
    }

    /**
     * The first call builds the monitor and starts its thread. Every later call returns that same
     * object, even after quit.
     */
    public static SpeedLimitMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new SpeedLimitMonitor();
            instance.start();
        }
        return instance;
    }

    /**
     * Replays the current values straight to the new listener on the calling thread, not through
     * handler2. With no data yet, it gets speed 0, limit 0 with type UNKNOWN, no-fix false, GPS
     * false and overspeed UNKNOWN. No tunnel value is replayed, because the tunnel flag is never
     * stored.
     */
    public final void addListener(SpeedListener listener) {
        this.listeners.add(listener);
        listener.onGpsSpeed(this.gpsSpeed);
        listener.onSpeedLimit(this.currentLimitValue, this.limitType);
        listener.onNoGpsFix(this.noGpsFixMode);
        listener.onGpsStatus(this.gpsActive);
        listener.onOverspeed(this.overspeedState);
    }

    @Override
    public final void onOverspeedStateChanged(OverspeedState state) {
        if (this.overspeedState != state) {
            this.overspeedState = state;
            this.handler2.post(() -> notifyOverspeed(this, state));
        }
    }

    public final void onSpeedLimitChanged(SpeedLimit limit) {
        // A change means a new truncated km/h value or a new type; a change of state alone is
        // ignored. For example, a 50 km/h limit whose state turns to ERROR keeps the same value
        // and type, so listeners still see 50.
        if (this.limitValue != limit.getValue().getTruncatedKilometersPerHour() || this.limitType != limit.getType()) {
            this.limitValue = limit.getValue().getTruncatedKilometersPerHour();
            this.limitType = limit.getType();
            int value = limit.getValue().getTruncatedKilometersPerHour();
            // An ERROR or INVALID limit is reported as -1, while limitValue keeps the raw number.
            // Suppose 50 arrives as ERROR and then 50 of the same type arrives as valid: the
            // second is not a change, so listeners keep -1.
            if (limit.getState() == SpeedLimit.State.ERROR || limit.getState() == SpeedLimit.State.INVALID) {
                value = -1;
            }
            this.currentLimitValue = value;
            this.handler2.post(() -> notifySpeedLimit(this));
        }
    }

    @Override
    protected final void onLooperPrepared() {
        super.onLooperPrepared();
        getLooper();
        // Every posted listener call uses the main looper, so SpeedListener methods reached
        // through handler2 run on the main thread.
        this.handler2 = new Handler(Looper.getMainLooper());
        this.gpsService.addListener(this.gpsListener);
        // Tunnel flags are moved to the main thread with observeOn and go straight to listeners
        // without being stored.
        this.alertSubscription = this.alertService.getStateStream().observeOn(TaskRunner.mainThread()).subscribe(position -> {
            Iterator<SpeedListener> it = SpeedLimitMonitor.this.listeners.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                it.next().onTunnelChanged(position.isTunnel());
            }
        });
        this.speedLimitRegistry.addListener(this);
        KoinJavaComponent.get(ThreadDispatcherService.class).registerLooper(ThreadDispatcherService.ThreadCallback.SPEED_PANEL_CONTROLLER, getLooper());
        // Speed limits go to onSpeedLimitChanged on whatever thread the stream emits on, since no
        // observeOn is applied here. The result is then posted through handler2.
        this.gpsSubscription = this.tunnelService.observeSpeedLimits().subscribe(this::onSpeedLimitChanged);
    }

    @Override
    public final boolean quit() {
        // Undoes each registration made in onLooperPrepared before stopping the looper. Calling
        // quit before that hook has run would hit null disposables.
        this.gpsService.removeListener(this.gpsListener);
        this.alertSubscription.dispose();
        this.speedLimitRegistry.removeListener(this);
        this.gpsSubscription.dispose();
        return super.quit();
    }

    public final void removeListener(SpeedListener listener) {
        // Removes a single matching entry, so a listener that was added twice needs two removals.
        this.listeners.remove(listener);
    }
}
