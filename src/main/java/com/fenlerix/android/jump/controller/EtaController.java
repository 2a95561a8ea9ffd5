/*
 * Computes driving times from the current position to the home and work favorites with the HERE
 * CoreRouter, running on its own handler thread. The public listener methods only wrap their
 * argument in a message tagged with an ETTCallbackMsgId and send it to callbackHandler, so every
 * event is handled on this thread's looper; the handle* methods hold the logic. processLocation
 * decides when to recalculate, calculateEta starts a route per favorite, handleEtaCalculated
 * stores the formatted result, and postRefresh pushes the display update to the main thread.
 * Nothing is calculated until handleStart has run, while the state machine is not RUNNING, or
 * while guidance is running.
 */
package com.fenlerix.android.jump.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.CustomLocalBroadcastManager.ThreadCallback;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver.ILocationChanged;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.jump.utils.LocationHelper;
import com.fenlerix.android.ui.broadcast.FavoriteBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.FavoriteBroadcastReceiver.IFavoriteChanged;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;
import com.fenlerix.library.common.listener.eta.UpdateEtaDisplayListener;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.DynamicPenalty;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteWaypoint;
import com.rennorex.location.Location;
import com.rennorex.location.Utils;
import com.rennorex.util.StringUtils;

import eu.rennorex.android.handler.NSHandlerThread;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event-driven Estimated Time of Arrival calculator.
 * <p/>
 * Runs in an own thread and ensuring HERE routing calculation
 * is made in a thread having a looper.
 * <p/>
 *
 * @note ETA is only calculated while the Coyote state machine is in the running state
 */
public final class EtaController extends NSHandlerThread implements
        ILocationChanged, IFavoriteChanged, NavigationStateListener, CoyoteStateMachineListener
{
    /**
     * Registered as a listener in onLooperPrepared and removed in handleStop.
     */
    CoyoteStateMachine stateMachine;
    /**
     * Created in onLooperPrepared on this thread's looper; until then every public event method
     * silently drops its event.
     */
    private Handler callbackHandler;
    /**
     * Main-looper handler created in handleStart; postRefresh and handleAddListener do nothing
     * while it is null.
     */
    Handler         mainHandler;
    /**
     * Read in handleStart; supplies the periodic refresh delay in milliseconds.
     */
    AppProfileModel profile;
    /**
     * Rescheduled by processLocation so that at most one delayed refresh is pending.
     */
    Runnable        refreshTask;
    /**
     * Reset to 0 in handleStart, so the first processLocation call always finds a refresh due.
     */
    long            lastRefreshTime;
    /**
     * Set from the state machine state in handleStateChanged; processLocation returns early while
     * it is false.
     */
    boolean         running;
    /**
     * True between handleStart and handleStop; a second handleStart is a no-op.
     */
    boolean         started;

    /**
     * Duplicates are rejected by handleAddListener.
     */
    CopyOnWriteArrayList<UpdateEtaDisplayListener> listeners;

    /**
     * Anchor position for the 3000-unit movement test; it only moves when that threshold is
     * crossed, so small moves add up against the same anchor.
     */
    Location        lastLocation;

    /**
     * Both receivers are registered in onLooperPrepared and unregistered in handleStop.
     */
    CustomBroadcastReceiver locationReceiver;
    CustomBroadcastReceiver favoriteReceiver;

    /**
     * Favorites as last seen by processLocation, compared by id to detect a change.
     */
    private Favorite homeFavorite;
    private Favorite workFavorite;

    /**
     * Holds at most one router per favorite type; calculateEta cancels the previous one before
     * replacing it.
     */
    HashMap<FavoriteType, CoreRouter>   routers;

    /**
     * null means no favorite, "--" is the placeholder until a result arrives, otherwise a
     * formatted duration.
     */
    String  homeEta;
    String  workEta;

    /**
     * True while guidance navigation is running; routers are cancelled and processLocation ignores
     * all input.
     */
    boolean routesSuspended;

    FavoriteRepository favoriteRepository;

    /**
     * The callback handler is created before receivers and the state machine listener are
     * registered, so events arriving right after registration already find a handler.
     */
    @Override
    protected final void onLooperPrepared() {
        super.onLooperPrepared();
        callbackHandler = new Handler(getLooper(), new ETTCallback(this));
        CustomLocalBroadcastManager lbm = CustomLocalBroadcastManager.getInstance();
        lbm.registerReceiver(locationReceiver, LocationBroadcastReceiver.getIntentFilter());
        lbm.registerReceiver(favoriteReceiver, FavoriteBroadcastReceiver.getIntentFilter());
        stateMachine.addListener(this);
        lbm.registerThreadLooper(ThreadCallback.ETA_CONTROLLER, getLooper());
    }

    protected EtaController() {
        super(null);
    }

    /**
     * The refresh runs on the main thread; before handleStart it is dropped.
     */
    final void postRefresh() {
        if (mainHandler != null) {
            mainHandler.post(new PostRefreshRunnable(this));
        }

    }

    /**
     * The end point comes from the favorite's destination and the start from the guidance
     * service's last position, falling back to LocationHelper's best location. If either is
     * missing, no route is requested and the displayed ETA keeps its previous value.
     */
    private void calculateEta(FavoriteType favoriteType) {
        GeoCoordinate startCoordinate = null;
        GeoCoordinate endCoordinate   = null;

        Favorite f = findFavorite(favoriteType);
        if(f!=null){
            endCoordinate = new GeoCoordinate(f.getDestination().getPosition().getLatitude(),f.getDestination().getPosition().getLongitude());
        }
        Position position = ICoyoteNewApplication.instance().getGuidanceService().getLastPosition();
        if (position==null) {
            android.location.Location location = LocationHelper.getBestLocation();
            if(location!=null){
                startCoordinate = new GeoCoordinate(location.getLatitude(), location.getLongitude());
            }
        } else {
            startCoordinate = new GeoCoordinate(position.getLatitude(), position.getLongitude());
        }

        if(startCoordinate!=null && endCoordinate!=null){

            // Cancels the calculation still pending for this favorite so only the newest request
            // stays active.
            if(routers.containsKey(favoriteType))
                routers.get(favoriteType).cancel();
            CoreRouter router = new CoreRouter();
            DynamicPenalty dp = new DynamicPenalty();
            dp.setTrafficPenaltyMode(Route.TrafficPenaltyMode.OPTIMAL);
            router.setDynamicPenalty(dp);
            routers.put(favoriteType, router);
            CoreRouter r = routers.get(favoriteType);

            RoutePlan routePlan = new RoutePlan();
            routePlan.addWaypoint(new RouteWaypoint(startCoordinate));
            routePlan.addWaypoint(new RouteWaypoint(endCoordinate));

            ICoyoteSettings settings = (ICoyoteSettings) ICoyoteNewApplication.instance().getSettings();
            RouteOptions options = new RouteOptions();
            // Each avoid_* setting is inverted: avoid_dirtroad defaults to true, so dirt roads are
            // disallowed when it is unset, while unset avoid_highway and avoid_toll allow highways
            // and tolls.
            options.setTransportMode(RouteOptions.TransportMode.CAR)
                    .setRouteCount(1)
                    .setDirtRoadsAllowed(!settings.getBoolean("avoid_dirtroad", true))
                    .setHighwaysAllowed(!settings.getBoolean("avoid_highway", false))
                    .setTollRoadsAllowed(!settings.getBoolean("avoid_toll", false))
                    .setRouteType(RouteOptions.Type.FASTEST);
            routePlan.setRouteOptions(options);

            // The result is reported to RouteCallback together with the favorite type it belongs
            // to.
            r.calculateRoute(routePlan, new RouteCallback(this,favoriteType));
        }
    }

    /**
     * Only queues a STOP message; the actual teardown happens on this thread.
     */
    public synchronized final void stop() {
        if (callbackHandler != null) {
            callbackHandler.sendEmptyMessage(ETTCallbackMsgId.STOP.getId());
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (callbackHandler != null) {
            Message m = callbackHandler.obtainMessage(ETTCallbackMsgId.ON_LOCATION_CHANGED.getId(), location);
            if (m != null) {
                callbackHandler.sendMessage(m);
            }
        }
    }

    @Override
    public final void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
        new StringBuilder("onStateChanged: ").append(newState.getId());
        if (callbackHandler != null) {
            Message m = callbackHandler.obtainMessage(ETTCallbackMsgId.ON_STATE_CHANGED.getId(), newState);
            if (m != null) {
                callbackHandler.sendMessage(m);
            }
        }
    }

    @Override
    public final void onNavigationStateChanged(NavigationState state) {
        if (callbackHandler != null) {
            Message m = callbackHandler.obtainMessage(ETTCallbackMsgId.ON_GUIDANCE_STATE_CHANGED.getId(), state);
            if (m != null) {
                callbackHandler.sendMessage(m);
            }
        }
    }

    @Override
    public final void onFavoriteChanged(DestinationModel.FavoriteType type) {
        new StringBuilder("onFavoriteChanged: ").append(type.toString());
        if (callbackHandler != null) {
            Message m = callbackHandler.obtainMessage(ETTCallbackMsgId.ON_FAVORITE_CHANGED.getId(), type);
            if (m != null) {
                callbackHandler.sendMessage(m);
            }
        }
    }

    /**
     * Both present: changed when ids differ. Exactly one present: changed. Both null: unchanged.
     * For example, a home favorite removed since the last check gives (null, old) and returns
     * true.
     */
    private static boolean favoriteChanged
            (Favorite oldFav, Favorite newFav)
    {
        if (oldFav != null && newFav != null) {
            return (!oldFav.getId().equals(newFav.getId()));
        } else {
            return (oldFav != null || newFav != null);
        }
    }

    /**
     * Distance is measured with Utils.distance against a threshold of 3000; a missing location
     * always counts as a significant move.
     */
    private static boolean isMovedSignificantly (Location oldLoc, Location newLoc) {
        if (oldLoc != null && newLoc != null) {
            double dst = Utils.distance(oldLoc, newLoc);
            return (dst >= 3000);
        }

        return true;  // one location is null
    }

    /**
     * Recalculates when the position moved significantly, a favorite changed, or the profile's
     * refresh delay has elapsed. With a delay of 60000 and lastRefreshTime 0, the first call is
     * always due. Re-running with lastLocation itself gives a distance of 0, so only a favorite
     * change or an elapsed delay triggers work then.
     */
    private void processLocation(Location newLocation) {
        if (!started || !running || newLocation == null || routesSuspended) {
            return;
        }

        boolean locationChanged = (isMovedSignificantly(lastLocation, newLocation));

        Favorite currHome = null,
                 currWork = null;

            currHome = favoriteRepository.isHomeDefined() ? findFavorite(FavoriteType.HOME) : null;
            currWork = favoriteRepository.isWorkDefined() ? findFavorite(FavoriteType.WORK) : null;

        boolean homeChanged = favoriteChanged(currHome, homeFavorite);
        boolean workChanged = favoriteChanged(currWork, workFavorite);

        int     refreshDelay = profile.getMainMenuEtaRefreshDelayMs();
        long    currTime = System.currentTimeMillis();
        boolean refreshDue = (currTime - lastRefreshTime) > refreshDelay;

        if (locationChanged || homeChanged || workChanged || refreshDue) {
            // Reschedule the periodic refresh task
            callbackHandler.removeCallbacks(refreshTask);
            callbackHandler.postDelayed(refreshTask, refreshDelay);
            lastRefreshTime = currTime;

            if (locationChanged || homeChanged) {
                if (homeChanged) {
                    // Adopts the current favorite, which may be null if home was removed.
                    homeFavorite = currHome != null ? currHome : null;
                }
                if (homeFavorite != null) {
                    // The placeholder is set and published only when no value exists yet, so an
                    // older ETA stays visible during recalculation.
                    if(homeEta==null){
                        homeEta = "--";
                        postRefresh();
                    }
                } else {
                    homeEta = null;
                }
            }
            if (locationChanged || workChanged) {
                if (workChanged) {
                    workFavorite = currWork != null ? currWork : null;
                }
                if (workFavorite != null) {
                    if(workEta==null){
                        workEta = "--";
                        postRefresh();
                    }
                } else {
                    workEta = null;
                }
            }

            if (locationChanged) {
                lastLocation = newLocation;
            }

            if (locationChanged || homeChanged || refreshDue) {
                if (homeFavorite != null) {
                    calculateEta(FavoriteType.HOME);
                }
            }
            if (locationChanged || workChanged || refreshDue) {
                if (workFavorite != null) {
                    calculateEta(FavoriteType.WORK);
                }
            }

        }
    }

    private Favorite findFavorite(FavoriteType favType) {
        return favoriteRepository.getFavorite(favType);
    }

    void refresh(Location location) {
        processLocation(location);
    }

    /**
     * Non-HOME/WORK types leave both values untouched but still trigger a display refresh.
     */
    void handleEtaCalculated(FavoriteType favType, int duration) {
        String eta = StringUtils.formatDuration(duration);
        switch (favType) {
            case HOME:
                homeEta = eta;
                break;
            case WORK:
                workEta = eta;
                break;
            default:
                break;
        }
        postRefresh();
    }

    /**
     * Placeholders are set for defined favorites and published at once, so the display shows "--"
     * while the first routes are calculated.
     */
    void handleStart() {
        if (!started) {
            started = true;
            routesSuspended = false;
            lastRefreshTime = 0L;
            ICoyoteNewApplication application = ICoyoteNewApplication.instance();
            profile = application.getProfileService().getAppProfile();
            application.getGuidanceService().addNavigationStateListener(this);
            mainHandler = new Handler(Looper.getMainLooper());
            refreshTask = new RefreshRunnable(this);
            if (favoriteRepository.isHomeDefined()) {
                calculateEta(FavoriteType.HOME);
                homeEta = "--";
            }
            if (favoriteRepository.isWorkDefined()) {
                calculateEta(FavoriteType.WORK);
                workEta = "--";
            }
            postRefresh();
        }
    }

    /**
     * Only acts if started; callbackHandler and the thread itself are left as they are.
     */
    void handleStop() {
        if (started) {
            started = false;
            CustomLocalBroadcastManager lbm = CustomLocalBroadcastManager.getInstance();
            lbm.unregisterReceiver(locationReceiver);
            lbm.unregisterReceiver(favoriteReceiver);
            stateMachine.removeListener(this);
            ICoyoteNewApplication.instance().getGuidanceService().removeNavigationStateListener(this);
        }
    }

    /**
     * A newly added listener is told the current values on the main thread, but only once
     * handleStart has created mainHandler.
     */
    void handleAddListener(UpdateEtaDisplayListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (mainHandler != null) {
                mainHandler.post(new ListenerNotifyRunnable(this, listener));
            }
        }
    }

    void handleRemoveListener(UpdateEtaDisplayListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Once an anchor exists, positions closer than 3000 to it never reach processLocation from
     * here, so refreshDue is not evaluated for them.
     */
    void handleLocationChanged(Location location) {
        if (lastLocation == null || isMovedSignificantly(location, lastLocation)) {
            processLocation(location);
        }
    }

    /**
     * On entering RUNNING the last known position is reprocessed at once; any other state clears
     * running and processLocation becomes a no-op.
     */
    void handleStateChanged(CoyoteHLState state) {
        if (state.getId() == CoyoteHLStateId.RUNNING) {
            running = true;
            if (lastLocation != null) {
                processLocation(lastLocation);
                return;
            }
        } else {
            running = false;
        }
    }

    /**
     * RUNNING cancels all pending routes and suspends processing. DESTINATION_REACHED or STOPPED
     * lift a suspension and reprocess the last position, which recalculates only if a favorite
     * changed or the refresh delay elapsed.
     */
    void handleNavigationStateChanged(NavigationState state) {
        switch (state) {
            case DESTINATION_REACHED:
            case STOPPED:
                if (routesSuspended) {
                    routesSuspended = false;
                    if (lastLocation != null) {
                        processLocation(lastLocation);
                        return;
                    }
                }
                break;
            case RUNNING:
                // No ETA calculation while a guidance is running
                for (CoreRouter router : routers.values()) {
                    router.cancel();
                }
                routesSuspended = true;
                break;
            default:
                break;
        }
    }

    /**
     * Only HOME and WORK changes reprocess, and only when a position is known.
     */
    void handleFavoriteChanged(DestinationModel.FavoriteType type) {
        switch (type) {
            case HOME:
            case WORK:
                if (lastLocation != null) {
                    processLocation(lastLocation);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Message ids are the constants' ordinals, so reordering or inserting constants changes the id
     * each message carries.
     */
    enum ETTCallbackMsgId {

        START                   ,
        STOP                    ,
        ADD_LISTENER            ,
        REMOVE_LISTENER         ,
        ON_LOCATION_CHANGED     ,
        ON_STATE_CHANGED        ,
        ON_GUIDANCE_STATE_CHANGED   ,
        ON_FAVORITE_CHANGED     ;

        /**
         * Linear search by ordinal; for example get(4) returns ON_LOCATION_CHANGED and any id
         * outside 0..7 returns null.
         */
        public static ETTCallbackMsgId get(int id) {
            for (ETTCallbackMsgId cur : values()) {
                if (cur.getId() == id) {
                    return cur;
                }
            }

            return null;
        }

        public final int getId() {
            return this.ordinal();
        }
    }
}
