/*
 * Turns HERE navigation events into guidance entities and fans them out to four groups of
 * listeners: instructions, navigation state, arrival estimate and itinerary. Each upstream source
 * (instruction dispatcher, navigation state service, destination info dispatcher, route
 * dispatcher) is attached to this service when its group gets its first listener. The latest
 * entity of each kind is cached, so a new listener can ask for it on registration. Each event
 * callback replaces its cached value first and then notifies every listener of that group.
 */
package com.fenlerix.coyote.maps.here.services.guidance;

import android.content.Context;

import com.fenlerix.coyote.maps.here.model.guidance.HereGuidanceInstructionFactory;
import com.fenlerix.coyote.maps.model.eta.DefaultGuidanceEtaEntity;
import com.fenlerix.coyote.maps.model.guidance.DefaultGuidanceStateEntity;
import com.fenlerix.coyote.maps.model.instructions.DefaultGuidanceInstructionEntity;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;
import com.fenlerix.coyote.maps.model.itinerary.DefaultGuidanceItineraryEntity;
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.maps.services.listeners.DestinationInfoListener;
import com.fenlerix.coyote.maps.services.listeners.NavigationInstructionListener;
import com.fenlerix.coyote.maps.services.listeners.RouteListener;
import com.fenlerix.coyote.maps.services.navigation.DestinationInfoDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.maps.services.route.RouteDispatcher;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HereGuidanceInfoService implements
        GuidanceInfoService, NavigationInstructionListener, NavigationStateListener, DestinationInfoListener, RouteListener {

    // Current states
    private DefaultGuidanceInstructionEntity currentInstruction;
    /**
     * Cached latest values, each null until its first event. Registering with withCurrent passes
     * the cached value as it is, null included.
     */
    private DefaultGuidanceStateEntity currentState;
    private DefaultGuidanceEtaEntity currentEta;
    private DefaultGuidanceItineraryEntity currentItinerary;

    // Listeners
    private final List<GuidanceInstructionServiceListener> instructionListeners;
    /**
     * The boolean results of add and remove decide whether a registration counts, and those
     * results drive the upstream subscriptions.
     */
    private final List<GuidanceStateServiceListener> stateListeners;
    private final List<GuidanceEtaServiceListener> etaListeners;
    private final List<GuidanceItineraryServiceListener> itineraryListeners;
    /**
     * Upstream sources that this service attaches itself to as a listener, on demand.
     */
    private final NavigationInstructionDispatcher navigationInstructionDispatcher;
    private final NavigationStateService navigationStateService;
    /**
     * Passed to HereGuidanceInstructionFactory for every instruction it builds.
     */
    private final Context context;
    private final RouteDispatcher routeDispatcher;
    private final DestinationInfoDispatcher destinationInfoDispatcher;

    public HereGuidanceInfoService(
            Context context,
            DestinationInfoDispatcher destinationInfoDispatcher,
            NavigationStateService navigationService,
            NavigationInstructionDispatcher navigationInstructionDispatcher,
            RouteDispatcher routeDispatcher
    ) {
        // The constructor subscribes to nothing. Each source is attached only when the first
        // listener of its group registers.
        this.destinationInfoDispatcher = destinationInfoDispatcher;
        this.navigationStateService = navigationService;
        this.navigationInstructionDispatcher = navigationInstructionDispatcher;
        this.routeDispatcher = routeDispatcher;
        this.instructionListeners = new UniqueSafelyIterableArrayList<>();
        this.stateListeners = new UniqueSafelyIterableArrayList<>();
        this.etaListeners = new UniqueSafelyIterableArrayList<>();
        this.itineraryListeners = new UniqueSafelyIterableArrayList<>();
        this.context = context;
    }

    // Event received from native map sdk service
    @Override
    public void onRouteComputed(Object o) {
        // The route arrives untyped. A non-Route object fails this cast with ClassCastException,
        // while null passes through and yields an empty itinerary.
        final Route route = (Route) o;

        List<GuidanceInstructionEntity> instructions = new ArrayList<>();

        // If no maneuver is found, send a empty itinerary
        if (route != null && route.getManeuvers() != null) {
            for (Maneuver m : route.getManeuvers()) {
                // Filter unavailable maneuvers
                if ((m.getAction() == Maneuver.Action.UNDEFINED) && (m.getTurn() == Maneuver.Turn.UNDEFINED)) {
                    continue;
                }
                // Itinerary entries get the distance from the previous maneuver, whereas live
                // instructions use the distance passed to onNavigationInstruction.
                GuidanceInstructionEntity instruction = HereGuidanceInstructionFactory.createInstruction(
                        m,
                        Distance.fromMeters(m.getDistanceFromPreviousManeuver()),
                        context
                );
                instructions.add(instruction);
            }
        }

        // Every computed route, even an empty one, replaces the cached itinerary before listeners
        // are told.
        this.currentItinerary = new DefaultGuidanceItineraryEntity(instructions);
        for (GuidanceItineraryServiceListener listener : itineraryListeners){
            listener.onItineraryUpdated(currentItinerary);
        }
    }

    @Override
    public boolean unregisterItineraryListener(GuidanceItineraryServiceListener guidanceItineraryServiceListener) {
        boolean removed = this.itineraryListeners.remove(guidanceItineraryServiceListener);

        // Only removing the last listener detaches this service from the route dispatcher; a
        // removal that fails changes nothing.
        if (removed && this.itineraryListeners.size() == 0) {
            this.routeDispatcher.removeListener(this);
        }

        return removed;
    }

    @Override
    public boolean registerItineraryListener(GuidanceItineraryServiceListener guidanceItineraryServiceListener, boolean withCurrent) {
        final boolean added = this.itineraryListeners.add(guidanceItineraryServiceListener);

        //If added and first registered enable service
        if(added) {
            // Attaching only on the first listener keeps this service from being added to the
            // route dispatcher more than once.
            if (this.itineraryListeners.size() == 1) {
                this.routeDispatcher.addListener(this);
            }
            if (withCurrent) {
                // Delivered synchronously during registration. Before any route has been computed,
                // the listener gets null.
                guidanceItineraryServiceListener.onItineraryUpdated(this.currentItinerary);
            }
        }

        return added;
    }

    @Override
    public boolean unregisterStateListener(GuidanceStateServiceListener guidanceStateServiceListener) {
        boolean removed = this.stateListeners.remove(guidanceStateServiceListener);

        if (removed && this.stateListeners.size() == 0) {
            // Stops following navigation state once no state listener is left.
            this.navigationStateService.removeListener(this);
        }

        return removed;
    }

    @Override
    public boolean registerStateListener(GuidanceStateServiceListener guidanceStateServiceListener, boolean withCurrent) {
        final boolean added = this.stateListeners.add(guidanceStateServiceListener);

        if(added) {
            if (this.stateListeners.size() == 1) {
                // The first state listener starts navigation state updates.
                this.navigationStateService.addListener(this);
            }

            if (withCurrent) {
                // Replays the last state, which is null before any change.
                guidanceStateServiceListener.onStateUpdated(this.currentState);
            }
        }

        return added;
    }

    @Override
    public boolean unregisterEtaListener(GuidanceEtaServiceListener guidanceEtaServiceListener) {
        boolean removed = this.etaListeners.remove(guidanceEtaServiceListener);

        if (removed && this.etaListeners.size() == 0) {
            this.destinationInfoDispatcher.addListener(null);
        }

        return removed;
    }

    @Override
    public boolean registerEtaListener(GuidanceEtaServiceListener guidanceEtaServiceListener, boolean withCurrent) {
        final boolean added = this.etaListeners.add(guidanceEtaServiceListener);

        if(added) {
            if (this.etaListeners.size() == 1) {
                // The first ETA listener attaches this service to destination info, which then
                // calls onTrafficInfoUpdated.
                this.destinationInfoDispatcher.addListener(this);
            }

            if (withCurrent) {
                // Replays the cached ETA, which is null before any traffic update.
                guidanceEtaServiceListener.onEtaUpdated(this.currentEta);
            }
        }

        return added;
    }

    @Override
    public boolean unregisterInstructionListener(GuidanceInstructionServiceListener guidanceInstructionServiceListener) {
        boolean removed = this.instructionListeners.remove(guidanceInstructionServiceListener);

        if (removed && this.instructionListeners.size() == 0) {
            // Once the last instruction listener is gone, instructions are no longer received.
            this.navigationInstructionDispatcher.removeListener(this);
        }

        return removed;
    }

    @Override
    public boolean registerInstructionListener(GuidanceInstructionServiceListener guidanceInstructionServiceListener, boolean withCurrent) {
        final boolean added = this.instructionListeners.add(guidanceInstructionServiceListener);

        //If added and first registered enable service
        if(added) {
            if (this.instructionListeners.size() == 1) {
                // The first instruction listener starts instruction updates.
                this.navigationInstructionDispatcher.addListener(this);
            }

            if (withCurrent) {
                guidanceInstructionServiceListener.onInstructionUpdated(this.currentInstruction);
            }
        }

        return added;
    }

    // Event received from native map sdk service
    @Override
    public void onNavigationInstruction(com.fenlerix.coyote.maps.services.navigation.Maneuver maneuver, Distance distance, boolean quayOrTunnel) {
        // The wrapped maneuver must be a HERE Maneuver. The live distance given here becomes the
        // instruction's distance.
        currentInstruction = HereGuidanceInstructionFactory.createInstruction((com.here.android.mpa.routing.Maneuver)maneuver.getManeuver(), distance, context);
        // Notify listeners with entities
        for (GuidanceInstructionServiceListener instructionListener : instructionListeners) {
            instructionListener.onInstructionUpdated(currentInstruction);
        }
    }

    // Event received from native map sdk service
    @Override
    public void onNavigationStateChanged(NavigationState newState) {
        // Wraps the raw state so listeners receive an entity, not the NavigationState itself.
        this.currentState = new DefaultGuidanceStateEntity(newState);

        // Notify listeners with entities
        for (GuidanceStateServiceListener stateListener : this.stateListeners) {
            stateListener.onStateUpdated(currentState);
        }
    }

    // Event received from native map sdk service
    @Override
    public void onTrafficInfoUpdated(
            int travelTimeInSeconds,
            Date eta,
            long distanceInMeters,
            TrafficLevelComputer.TrafficLevel trafficLevelCode
    ) {
        // Example: 600 seconds, 12000 meters and a non-null ETA give a 600-second Duration, a
        // 12000-meter Distance and a DateTime built from the ETA's milliseconds. A null ETA stays
        // null.
        currentEta = new DefaultGuidanceEtaEntity(
                Distance.fromMetersLong(distanceInMeters),
                Duration.ofSeconds(travelTimeInSeconds),
                eta == null ? null : DateTime.fromMillis(eta.getTime()),
                trafficLevelCode
        );

        // Notify listeners with entities
        for (GuidanceEtaServiceListener etaListener : this.etaListeners) {
            etaListener.onEtaUpdated(this.currentEta);
        }
    }
}
