/*
 * Fans navigation updates out to four listener lists and caches the latest value of each kind. Jam
 * listeners get the route's instruction list, source listeners the current maneuver instruction,
 * route listeners the ETA, and event listeners the navigation state. When a list gets its first
 * listener, its upstream provider is called with this tracker, and the matching removal call is
 * made when its last listener leaves. A newly added listener gets the cached value at once, which
 * is null before the first update. Each incoming update rebuilds its cached value and then
 * notifies every listener of that kind.
 */
package navigation.route;

import android.content.Context;

import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import app.guidance.eta.DefaultGuidanceEtaEntity;
import guidance.DefaultGuidanceInstructionEntity;
import guidance.GuidanceInstructionEntity;
import app.guidance2.TrafficListener;
import maplisteners.RouteSelectionListener;
import maplisteners.TrafficUpdateListener;
import guidance.SpeedLimitListener2;
import app.guidance.icons2.ManeuverIconMapper;
import app.measure.Distance2;
import app.measure.Duration2;
import app.measure.TimePoint;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.navigation.events.ProgressListener;
import app.navigation.events.TrafficUpdateSource;
import app.navigation.NavigationStateHolder;
import app.positioning.model.ManeuverWrapper;
import coyote.service.ready.RouteList;

public final class NavigationTracker implements TrafficListener, SpeedLimitListener2, NavigationStateListener, TrafficUpdateListener, RouteSelectionListener {
    private final TrafficUpdateSource routeInfoProvider;
    private final NavigationStateProvider stateProvider;
    private final ProgressListener progressListener;
    private final app.routes.listeners.RouteListener routeProvider;
    /**
     * An add or remove that returns false triggers no upstream call and no immediate push.
     */
    private final UniqueSafelyIterableArrayList sourceListeners = new UniqueSafelyIterableArrayList<>();
    private final UniqueSafelyIterableArrayList jamListeners = new UniqueSafelyIterableArrayList<>();
    private final UniqueSafelyIterableArrayList routeListeners = new UniqueSafelyIterableArrayList<>();
    private final UniqueSafelyIterableArrayList eventListeners = new UniqueSafelyIterableArrayList<>();
    /**
     * Cached values are null until their first update and are replaced by new objects, not changed
     * in place.
     */
    private DefaultGuidanceEtaEntity eta;
    private DefaultGuidanceInstructionEntity instruction;
    private NavigationStateHolder navigationState;
    private final NavigationService navigationService;
    private final Context context;

    public NavigationTracker(final Context context, final TrafficUpdateSource routeInfoProvider, final NavigationStateProvider stateProvider, final ProgressListener progressListener, final app.routes.listeners.RouteListener routeProvider, final NavigationService navigationService) {
        this.routeInfoProvider = routeInfoProvider;
        this.stateProvider = stateProvider;
        this.progressListener = progressListener;
        this.routeProvider = routeProvider;
        this.navigationService = navigationService;
        this.context = context;
    }
    /**
     * Null until onRouteChanged runs, so a jam listener added earlier receives null.
     */
    private RouteList routeList;

    @Override
    public final void onRouteChanged(final Route route) {
        final ArrayList<GuidanceInstructionEntity> list = new ArrayList<GuidanceInstructionEntity>();
        // A null route or null maneuver list yields an empty RouteList, which is still stored and
        // sent to jam listeners.
        if (route != null && route.getManeuvers() != null) {
            for (final Maneuver maneuver : route.getManeuvers()) {
                // A maneuver is skipped only when both its action and its turn are UNDEFINED; one
                // defined field is enough to keep it.
                if (maneuver.getAction() == Maneuver.Action.UNDEFINED && maneuver.getTurn() == Maneuver.Turn.UNDEFINED) {
                    continue;
                }
                // Each entry carries its distance from the previous maneuver, given in meters and
                // turned into a Distance2.
                list.add(ManeuverIconMapper.buildInstruction(maneuver, Distance2.fromMeters(maneuver.getDistanceFromPreviousManeuver()), this.context, this.navigationService));
            }
        }

        this.routeList = new RouteList(list);
        final Iterator it = this.jamListeners.iterator();
        while (it.hasNext()) {
            ((TrafficListener.JamListener) it.next()).onJam(this.routeList);
        }
    }

    /**
     * Removes a source listener; after the last one, this tracker is removed from
     * progressListener. This pairs with handleSource.
     */
    @Override
    public final boolean handleTrafficSource(final TrafficListener.SourceListener listener) {
        final boolean remove = this.sourceListeners.remove(listener);
        if (remove && this.sourceListeners.size() == 0) {
            this.progressListener.removeListener(this);
        }
        return remove;
    }

    /**
     * Removes a jam listener; after the last one, this tracker is passed to
     * routeProvider.onRouteUpdated2. This pairs with handleJamUpdate.
     */
    @Override
    public final boolean handleJam(final TrafficListener.JamListener listener) {
        final boolean remove = this.jamListeners.remove(listener);
        if (remove && this.jamListeners.size() == 0) {
            this.routeProvider.onRouteUpdated2(this);
        }
        return remove;
    }

    /**
     * Adds a jam listener; the first one passes this tracker to routeProvider.onRouteSelected. The
     * new listener then gets the cached routeList.
     */
    @Override
    public final boolean handleJamUpdate(final TrafficListener.JamListener listener) {
        final boolean add = this.jamListeners.add(listener);
        if (add) {
            // A size of 1 right after a successful add means the list was empty, so a second
            // listener skips the upstream call.
            if (this.jamListeners.size() == 1) {
                this.routeProvider.onRouteSelected(this);
            }
            listener.onJam(this.routeList);
        }
        return add;
    }

    /**
     * Adds a route listener and sends it the cached ETA. The first one passes this tracker to
     * routeInfoProvider.notifyChanged, and handleRouteInfo passes null after the last removal.
     */
    @Override
    public final boolean handleRouteSource(final TrafficListener.RouteListener listener) {
        final boolean add = this.routeListeners.add(listener);
        if (add) {
            if (this.routeListeners.size() == 1) {
                this.routeInfoProvider.notifyChanged(this);
            }
            listener.onRoute(this.eta);
        }
        return add;
    }

    /**
     * Adds a source listener and sends it the cached instruction; the first one adds this tracker
     * to progressListener.
     */
    @Override
    public final boolean handleSource(final TrafficListener.SourceListener listener) {
        final boolean add = this.sourceListeners.add(listener);
        if (add) {
            if (this.sourceListeners.size() == 1) {
                this.progressListener.addListener(this);
            }
            listener.onSource(this.instruction);
        }
        return add;
    }

    /**
     * Adds an event listener and sends it the cached state. The first one registers this tracker
     * with stateProvider, and handleEventUpdate unregisters it after the last removal.
     */
    @Override
    public final boolean handleEvent(final TrafficListener.EventListener listener) {
        final boolean add = this.eventListeners.add(listener);
        if (add) {
            if (this.eventListeners.size() == 1) {
                this.stateProvider.addStateListener(this);
            }
            listener.onEvent(this.navigationState);
        }
        return add;
    }

    @Override
    public final boolean handleRouteInfo(final TrafficListener.RouteListener listener) {
        final boolean remove = this.routeListeners.remove(listener);
        if (remove && this.routeListeners.size() == 0) {
            this.routeInfoProvider.notifyChanged(null);
        }
        return remove;
    }

    @Override
    public final boolean handleEventUpdate(final TrafficListener.EventListener listener) {
        final boolean remove = this.eventListeners.remove(listener);
        if (remove && this.eventListeners.size() == 0) {
            this.stateProvider.removeStateListener(this);
        }
        return remove;
    }

    /**
     * Rebuilds the instruction from the current maneuver and the given distance, then sends it to
     * every source listener. The wrapper must hold a Maneuver or the cast fails.
     */
    @Override
    public final void onManeuverUpdated(final ManeuverWrapper maneuverWrapper, final Distance2 distance2, final boolean b) {
        this.instruction = ManeuverIconMapper.buildInstruction((Maneuver) maneuverWrapper.getManeuver(), distance2, this.context, this.navigationService);
        final Iterator<TrafficListener.SourceListener> iterator = this.sourceListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onSource(this.instruction);
        }
    }

    /**
     * For example, 600 seconds and 5000 meters give an ETA of 10 minutes and 5 km; a null date
     * leaves the arrival time null.
     */
    @Override
    public final void onTrafficUpdate(final int seconds, final Date date, final long meters, final TrafficLevelComputer.TrafficLevel trafficLevel) {
        this.eta = new DefaultGuidanceEtaEntity(Distance2.fromMeters(meters), Duration2.ofSeconds(seconds),
                date == null ? null : TimePoint.fromMillis(date.getTime()),
                trafficLevel);
        final Iterator<TrafficListener.RouteListener> iterator = this.routeListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onRoute(this.eta);
        }
    }

    @Override
    public final void onNavigationStateChanged(final NavigationState navigationState) {
        // The raw state is wrapped in a new NavigationStateHolder before it is sent out.
        this.navigationState = new NavigationStateHolder(navigationState);
        final Iterator<TrafficListener.EventListener> iterator = this.eventListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onEvent(this.navigationState);
        }
    }
}
