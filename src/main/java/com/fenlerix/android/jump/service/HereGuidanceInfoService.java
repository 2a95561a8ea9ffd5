/*
 * Adapts HERE navigation callbacks into four guidance streams (instruction, state, ETA and
 * itinerary), each with its own listener list and last-value field. A stream subscribes this
 * object to the HERE manager under the matching interface when its first listener arrives, and
 * unsubscribes when its last listener leaves, so HERE events come in only while someone listens.
 * Each incoming event is wrapped into an entity, stored and pushed to every listener of that
 * stream. A newly added listener is handed the stored value at once, and that value is null if no
 * event of its kind has arrived yet.
 */
package com.fenlerix.android.jump.service;

import android.content.Context;

import com.fenlerix.android.jump.service.here.CoyoteHereManager;
import com.fenlerix.android.jump.service.here.listener.DestinationInfoListener;
import com.fenlerix.android.jump.service.here.listener.NavigationInstructionListener;
import com.fenlerix.android.jump.service.here.listener.RouteListener;
import com.fenlerix.android.jump.service.here.model.HereGuidanceInstructionFactory;
import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceEtaEntity;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceInstructionEntity;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceItineraryEntity;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceStateEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceInstructionEntity;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HereGuidanceInfoService implements DestinationInfoListener, NavigationInstructionListener, RouteListener, GuidanceInfoService, NavigationStateListener {

    /**
     * The boolean result of add and remove drives both the replay and the HERE subscription, so a
     * listener the list rejects gets neither.
     */
    private List<GuidanceInfoService.GuidanceInstructionServiceListener> instructionListeners = new UniqueSafelyIterableArrayList<>();
    private List<GuidanceInfoService.GuidanceStateServiceListener> stateListeners = new UniqueSafelyIterableArrayList<>();
    private List<GuidanceInfoService.GuidanceEtaServiceListener> etaListeners = new UniqueSafelyIterableArrayList<>();
    private List<GuidanceInfoService.GuidanceItineraryServiceListener> itineraryListeners = new UniqueSafelyIterableArrayList<>();

    /**
     * These fields are only ever replaced by new events. Removing every listener does not reset
     * them, so a later listener still receives the last value seen.
     */
    private DefaultGuidanceInstructionEntity lastInstruction;
    private DefaultGuidanceStateEntity state;
    private DefaultGuidanceEtaEntity eta;
    private DefaultGuidanceItineraryEntity itinerary;

    private CoyoteHereManager hereManager;
    private Context context;

    public HereGuidanceInfoService(Context context, CoyoteHereManager hereManager) {
        this.context = context;
        this.hereManager = hereManager;
    }

    @Override
    public final boolean addInstructionListener(final GuidanceInfoService.GuidanceInstructionServiceListener listener) {
        // The list is updated before the size check, so the first listener sees size 1 and
        // triggers the single subscription for this stream.
        boolean wasAdded = instructionListeners.add(listener);
        if (wasAdded) {
            if (instructionListeners.size() == 1) {
                // The cast selects the addListener overload for this interface, because this class
                // implements several listener types.
                hereManager.addListener((NavigationInstructionListener)this);
            }
            // forward last known state
            listener.onInstructionUpdated(lastInstruction);
        }
        return wasAdded;
    }

    @Override
    public final boolean addStateListener(final GuidanceInfoService.GuidanceStateServiceListener listener) {
        // Follows the same subscribe-on-first and replay pattern, here for navigation state
        // through NavigationStateListener.
        boolean wasAdded = stateListeners.add(listener);
        if (wasAdded) {
            if (stateListeners.size() == 1) {
                hereManager.addListener((NavigationStateListener)this);
            }
            // forward last known state
            listener.onStateUpdated(state);
        }
        return wasAdded;
    }

    @Override
    public final boolean addEtaListener(final GuidanceInfoService.GuidanceEtaServiceListener listener) {
        // Follows the same pattern for ETA, subscribing as DestinationInfoListener.
        boolean wasAdded = etaListeners.add(listener);
        if (wasAdded) {
            if (etaListeners.size() == 1) {
                hereManager.addListener((DestinationInfoListener)this);
            }
            // forward last known state
            listener.onEtaUpdated(eta);
        }
        return wasAdded;
    }

    @Override
    public final boolean addItineraryListener(final GuidanceInfoService.GuidanceItineraryServiceListener listener) {
        // Follows the same pattern for the itinerary, subscribing as RouteListener.
        boolean wasAdded = itineraryListeners.add(listener);
        if (wasAdded) {
            if (itineraryListeners.size() == 1) {
                hereManager.addListener((RouteListener)this);
            }
            // forward last known state
            listener.onItineraryUpdated(itinerary);
        }
        return wasAdded;
    }

    @Override
    public final boolean removeInstructionListener(final GuidanceInfoService.GuidanceInstructionServiceListener listener) {
        boolean wasRemoved = instructionListeners.remove(listener);
        // The manager subscription is dropped only when a real removal empties the list. Removing
        // an unknown listener changes nothing and returns false.
        if (wasRemoved && instructionListeners.size() == 0) {
            hereManager.removeListener((NavigationInstructionListener)this);
        }
        return wasRemoved;
    }

    @Override
    public final boolean removeStateListener(final GuidanceInfoService.GuidanceStateServiceListener listener) {
        boolean wasRemoved = stateListeners.remove(listener);
        // The same rule as removeInstructionListener, applied to the state stream.
        if (wasRemoved && stateListeners.size() == 0) {
            hereManager.removeListener((NavigationStateListener)this);
        }
        return wasRemoved;
    }

    @Override
    public final boolean removeEtaListener(final GuidanceInfoService.GuidanceEtaServiceListener listener) {
        boolean wasRemoved = etaListeners.remove(listener);
        // The same rule, applied to the ETA stream.
        if (wasRemoved && etaListeners.size() == 0) {
            hereManager.removeListener((DestinationInfoListener)this);
        }
        return wasRemoved;
    }

    @Override
    public final boolean removeItineraryListener(final GuidanceInfoService.GuidanceItineraryServiceListener listener) {
        boolean wasRemoved = itineraryListeners.remove(listener);
        // The same rule, applied to the itinerary stream.
        if (wasRemoved && itineraryListeners.size() == 0) {
            hereManager.removeListener((RouteListener)this);
        }
        return wasRemoved;
    }

    @Override
    public final void onInstruction(final Maneuver nextManeuver) {
        // not used
    }

    /**
     * Converts meters and seconds into Distance and Duration. A null arrival Date becomes a null
     * DateTime instead of failing.
     */
    @Override
    public final void onDestinationInfo(int remainingDurationS, Date dt, long remainingDistanceM) {
        // forward HERE event and remember for possible future listeners
        eta = new DefaultGuidanceEtaEntity(Distance.ofMeters(remainingDistanceM),
                                           Duration.ofSeconds(remainingDurationS),
                                           (dt == null) ? null : DateTime.fromMillis(dt.getTime()));
        for (GuidanceInfoService.GuidanceEtaServiceListener listener : etaListeners) {
            listener.onEtaUpdated(eta);
        }
    }

    @Override
    public final void onInstructionWithDistance(Maneuver nextManeuver, long distanceToManeuverM) {
        // forward HERE event and remember for possible future listeners
        lastInstruction = HereGuidanceInstructionFactory.createInstruction(nextManeuver, Distance.ofMeters(distanceToManeuverM), context);
        // The distance here is the live distance to the upcoming maneuver, unlike itinerary
        // entries, which use the distance from the previous maneuver.
        for (GuidanceInfoService.GuidanceInstructionServiceListener listener : instructionListeners) {
            listener.onInstructionUpdated(lastInstruction);
        }
    }

    @Override
    public final void onNavigationStateChanged(final NavigationState navigationState) {
        // wrap state in an entity and remember for possible future listeners
        state = new DefaultGuidanceStateEntity(navigationState);
        for (GuidanceInfoService.GuidanceStateServiceListener listener : stateListeners) {
            listener.onStateUpdated(state);
        }
    }

    @Override
    public final void onRouteComputed(final Route route) {
        // maneuvers with neither action nor turn are skipped
        List<GuidanceInstructionEntity> instructionList = new ArrayList<>();
        // A null route or maneuver list yields an empty itinerary, which is still stored and sent,
        // so listeners are told that no steps exist.
        if (route != null && route.getManeuvers() != null) {
            for (Maneuver maneuver : route.getManeuvers()) {
                // A maneuver is kept when its action or its turn is defined. For example, of three
                // maneuvers where one has both UNDEFINED, two instructions result.
                if (maneuver.getAction() != Maneuver.Action.UNDEFINED || maneuver.getTurn() != Maneuver.Turn.UNDEFINED) {
                    instructionList.add(HereGuidanceInstructionFactory.createInstruction(maneuver, Distance.ofMeters(maneuver.getDistanceFromPreviousManeuver()), context));
                }
            }
        }
        itinerary = new DefaultGuidanceItineraryEntity(instructionList);
        notifyItineraryListeners();
    }

    /**
     * Called only from onRouteComputed, it sends the current itinerary, which may hold an empty
     * list, to every itinerary listener.
     */
    private void notifyItineraryListeners() {
        for (GuidanceInfoService.GuidanceItineraryServiceListener listener : itineraryListeners) {
            listener.onItineraryUpdated(itinerary);
        }
    }
}
