/*
 * Implements GuidanceInfoService by keeping separate listener lists and cached values for
 * instructions, state, ETA and itinerary, with updates driven by timer tasks rather than by
 * callers. The constructor hands this instance to an instruction task and an ETA task and
 * schedules them on two timers. Each add method replays the current cached value to a newly added
 * listener, so late subscribers start with data when any exists. The notify methods push one
 * cached value to every listener of that kind.
 */
package com.fenlerix.androidCommons.viewModel.guidance;

import com.fenlerix.coyote.entity.guidance.DefaultGuidanceEtaEntity;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceInstructionEntity;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceItineraryEntity;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceStateEntity;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceEtaServiceListener;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceInstructionServiceListener;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceItineraryServiceListener;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceStateServiceListener;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.Random;
import java.util.Timer;

public class FakeGuidanceInfoService implements GuidanceInfoService {

    DefaultGuidanceInstructionEntity instruction;
    DefaultGuidanceStateEntity state;
    DefaultGuidanceEtaEntity eta;
    SafelyIterableArrayList<GuidanceInfoService.GuidanceInstructionServiceListener> instructionListeners = new SafelyIterableArrayList<GuidanceInfoService.GuidanceInstructionServiceListener>();
    SafelyIterableArrayList<GuidanceInfoService.GuidanceStateServiceListener> stateListeners = new SafelyIterableArrayList<GuidanceInfoService.GuidanceStateServiceListener>();
    SafelyIterableArrayList<GuidanceInfoService.GuidanceEtaServiceListener> etaListeners = new SafelyIterableArrayList<GuidanceInfoService.GuidanceEtaServiceListener>();
    private SafelyIterableArrayList<GuidanceInfoService.GuidanceItineraryServiceListener> itineraryListeners = new SafelyIterableArrayList<GuidanceInfoService.GuidanceItineraryServiceListener>();
    private DefaultGuidanceItineraryEntity itinerary;

    int instructionIndex = 0;
    int stateIndex = 0;
    Random random = new Random();

    /**
     * Each new Timer runs its task on its own non-daemon background thread. schedule uses
     * fixed-delay repetition, so the ETA task first runs after one second and then every ten
     * seconds.
     */
    public FakeGuidanceInfoService() {
        InstructionTickTask instructionTask = new InstructionTickTask(this);
        EtaTickTask etaTask = new EtaTickTask(this);

        Timer etaTimer = new Timer();
        etaTimer.schedule(etaTask, 1000, 10000);


        Timer instructionTimer = new Timer();
        // The instruction task starts after one second and repeats every second, also with fixed
        // delay.
        instructionTimer.schedule(instructionTask, 1000, 1000);
    }

    @Override
    public final boolean addInstructionListener(GuidanceInfoService.GuidanceInstructionServiceListener listener) {
        // Replays only when the listener was actually added and an instruction is already cached;
        // a null instruction means nothing has been produced yet.
        boolean result = this.instructionListeners.add(listener);
        if ( result ) {
            if ( instruction != null ) {
                listener.onInstructionUpdated(instruction);
            }
        }
        return result;
    }

    @Override
    public final boolean addStateListener(GuidanceInfoService.GuidanceStateServiceListener listener) {
        // Same replay rule as for instructions, applied to the cached state.
        boolean result = this.stateListeners.add(listener);
        if ( result ) {
            if ( state != null ) {
                listener.onStateUpdated(state);
            }
        }
        return result;
    }

    @Override
    public final boolean addEtaListener(GuidanceInfoService.GuidanceEtaServiceListener listener) {
        // Same replay rule, applied to the cached ETA.
        boolean result = this.etaListeners.add(listener);
        if ( result ) {
            if ( eta != null ) {
                listener.onEtaUpdated(eta);
            }
        }
        return result;
    }

    @Override
    public final boolean addItineraryListener(GuidanceInfoService.GuidanceItineraryServiceListener listener) {
        // Same replay rule, applied to the cached itinerary.
        boolean result = this.itineraryListeners.add(listener);
        if ( result ) {
            if ( itinerary != null ) {
                listener.onItineraryUpdated(itinerary);
            }
        }
        return result;
    }

    @Override
    public final boolean removeInstructionListener(GuidanceInfoService.GuidanceInstructionServiceListener listener) {
        // Returns the list's removal result, which is false for a listener that was never added.
        return this.instructionListeners.remove(listener);
    }

    @Override
    public final boolean removeStateListener(GuidanceInfoService.GuidanceStateServiceListener listener) {
        return this.stateListeners.remove(listener);
    }

    @Override
    public final boolean removeEtaListener(GuidanceInfoService.GuidanceEtaServiceListener listener) {
        return this.etaListeners.remove(listener);
    }

    @Override
    public final boolean removeItineraryListener(GuidanceInfoService.GuidanceItineraryServiceListener listener) {
        return this.itineraryListeners.remove(listener);
    }

    /**
     * Unlike the add methods, this does not check for null, so listeners receive whatever
     * instruction is cached, null included.
     */
    void notifyInstructionListeners() {
        for (GuidanceInfoService.GuidanceInstructionServiceListener listener : instructionListeners) {
            listener.onInstructionUpdated(instruction);
        }
    }

    void notifyEtaListeners() {
        // Sends the cached ETA to each registered ETA listener, null included.
        for (GuidanceInfoService.GuidanceEtaServiceListener listener : etaListeners) {
            listener.onEtaUpdated(eta);
        }
    }

    void notifyStateListeners() {
        // Sends the cached state to each registered state listener, null included.
        for (GuidanceInfoService.GuidanceStateServiceListener listener : stateListeners) {
            listener.onStateUpdated(state);
        }
    }
}
