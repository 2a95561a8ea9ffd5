/*
 * Produces random guidance data on two background timers and pushes it to registered listeners.
 * Every second, after a one-second delay, one timer builds a new instruction (cycled icon, random
 * exit index, angle and distance) and an ETA that shares that distance, then notifies instruction
 * listeners and then ETA listeners. Every ten seconds the other timer publishes a state taken in
 * turn from the first seven NavigationState values, waits one second, then publishes RUNNING. The
 * latest values are kept in fields, so a listener registered with notifyImmediately gets the
 * current value at once. Itinerary listeners are stored and removed here but are never called.
 */
package com.fenlerix.navigation.services.guidanceinfo;

import android.graphics.Bitmap;

import com.fenlerix.coyote.commons.Angle;
import com.fenlerix.coyote.maps.model.eta.DefaultGuidanceEtaEntity;
import com.fenlerix.coyote.maps.model.guidance.DefaultGuidanceStateEntity;
import com.fenlerix.coyote.maps.model.instructions.DefaultGuidanceInstructionEntity;
import com.fenlerix.coyote.maps.model.instructions.DefaultGuidanceInstructionIconDescriptorEntity;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionAction;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FakeGuidanceInfoService implements GuidanceInfoService {
    /**
     * These lists are read on the timer threads during notification and changed by register and
     * unregister calls, which may come from other threads.
     */
    private SafelyIterableArrayList<GuidanceInstructionServiceListener> instructionListeners = new SafelyIterableArrayList<>();
    private SafelyIterableArrayList<GuidanceStateServiceListener> stateListeners = new SafelyIterableArrayList<>();
    private SafelyIterableArrayList<GuidanceEtaServiceListener> etaListeners = new SafelyIterableArrayList<>();
    private SafelyIterableArrayList<GuidanceItineraryServiceListener> itineraryListeners = new SafelyIterableArrayList<>();
    /**
     * Latest published values. Each is null until its timer first runs, which is why immediate
     * delivery on registration checks for null.
     */
    private DefaultGuidanceInstructionEntity currentInstruction;
    private DefaultGuidanceEtaEntity currentEta;
    private DefaultGuidanceStateEntity currentState;

    /**
     * Each counter is advanced only by its own timer task and picks the icon or state in turn.
     */
    private int instructionCounter = 0;
    private int stateCounter = 0;

    private Random random = new Random();

    public FakeGuidanceInfoService() {

        // Instruction and ETA update
        TimerTask timerTaskInstruction = new TimerTask() {
            @Override
            public void run() {
                instructionCounter++;

                // Instruction
                int value = instructionCounter % 49;
                // nextInt(12) yields 0 to 11, so the exit index drawn on roundabout icons runs
                // from 1 to 12.
                int index = random.nextInt(12) + 1;
                Angle angle = Angle.fromDegrees(random.nextInt(360));

                GuidanceInstructionIcon icon = GuidanceInstructionIcon.values()[value];
                DefaultGuidanceInstructionIconDescriptorEntity iconEntity = new DefaultGuidanceInstructionIconDescriptorEntity(icon, angle, index);

                // A random 0 to 9999 metres, reused below as the ETA distance so the instruction
                // and the ETA agree.
                Distance distance = Distance.fromMeters(random.nextInt(10000));
                currentInstruction = new DefaultGuidanceInstructionEntity(distance, new TextInstructionAction("instruction number: " + instructionCounter), iconEntity);
                notifyInstructionListeners();

                // ETA
                Duration duration = Duration.ofMinutes(random.nextInt(90));
                DateTime time = DateTime.fromMillis(System.currentTimeMillis());
                currentEta = new DefaultGuidanceEtaEntity(distance, duration, time, TrafficLevelComputer.TrafficLevel.LIGHT);
                notifyEtaListeners();
            }
        };

        // NavigationState update
        TimerTask timerTaskState = new TimerTask() {
            @Override
            public void run() {
                try {
                    stateCounter++;

                    // State
                    int value = stateCounter % 7;
                    NavigationState state = NavigationState.values()[value];
                    currentState = new DefaultGuidanceStateEntity(state);
                    notifyStateListeners();

                    // Holds the chosen state for one second before going back to RUNNING. The
                    // sleep blocks only the state timer's thread, so instruction updates go on
                    // meanwhile.
                    Thread.sleep(1000);
                    currentState = new DefaultGuidanceStateEntity(NavigationState.RUNNING);
                    notifyStateListeners();

                }catch (InterruptedException e){
                    e.printStackTrace();
                }

            }
        };

        // start the timers
        Timer timerState = new Timer();
        // Each Timer runs its task on its own thread, so state and instruction updates run at the
        // same time. The first state comes after one second, then one every ten seconds.
        timerState.schedule(timerTaskState, 1000, 10000);
        Timer timerInstruction = new Timer();
        // Fires after one second and then every second.
        timerInstruction.schedule(timerTaskInstruction, 1000, 1000);
    }

    /**
     * Listeners are called on whichever timer thread produced the value, not on the caller's
     * thread.
     */
    private void notifyInstructionListeners() {
        for (GuidanceInstructionServiceListener listener : instructionListeners) {
            listener.onInstructionUpdated(currentInstruction);
        }
    }

    private void notifyEtaListeners() {
        for (GuidanceEtaServiceListener listener : etaListeners) {
            listener.onEtaUpdated(currentEta);
        }
    }

    private void notifyStateListeners() {
        for (GuidanceStateServiceListener listener : stateListeners) {
            listener.onStateUpdated(currentState);
        }
    }

    @Override
    public boolean unregisterInstructionListener(GuidanceInstructionServiceListener listener) {
        return instructionListeners.remove(listener);
    }

    @Override
    public boolean registerItineraryListener(GuidanceItineraryServiceListener listener, boolean notifyImmediately) {
        return itineraryListeners.add(listener);
    }

    @Override
    public boolean registerInstructionListener(GuidanceInstructionServiceListener listener, boolean notifyImmediately) {
        boolean isAdded = instructionListeners.add(listener);
        // Immediate delivery needs all three: the add succeeded, the caller asked for it, and a
        // value has already been produced.
        if (isAdded && notifyImmediately && currentInstruction != null) {
            listener.onInstructionUpdated(currentInstruction);
        }
        return isAdded;
    }

    @Override
    public boolean unregisterEtaListener(GuidanceEtaServiceListener listener) {
        return etaListeners.remove(listener);
    }

    @Override
    public boolean registerEtaListener(GuidanceEtaServiceListener listener, boolean notifyImmediately) {
        boolean isAdded = etaListeners.add(listener);
        if (isAdded && notifyImmediately && currentEta != null) {
            listener.onEtaUpdated(currentEta);
        }
        return isAdded;
    }

    @Override
    public boolean unregisterItineraryListener(GuidanceItineraryServiceListener listener) {
        return itineraryListeners.remove(listener);
    }

    @Override
    public boolean unregisterStateListener(GuidanceStateServiceListener listener) {
        return stateListeners.remove(listener);
    }

    @Override
    public boolean registerStateListener(GuidanceStateServiceListener listener, boolean notifyImmediately) {
        boolean isAdded = stateListeners.add(listener);
        if (isAdded && notifyImmediately && currentState != null) {
            listener.onStateUpdated(currentState);
        }
        return isAdded;
    }

    /**
     * Returns the same text as the instruction, next street name and exit label, an empty
     * destination name, and no bitmap.
     */
    private class TextInstructionAction implements GuidanceInstructionAction {

        private String text;

        public TextInstructionAction(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public String getNextStreetName() {
            return text;
        }

        @Override
        public String getDestinationName() {
            return "";
        }

        @Override
        public boolean isHighlighted() {
            return false;
        }

        @Override
        public String getExitLabel() {
            return text;
        }

        @Override
        public Bitmap getBitmap(int width, int height) {
            return null;
        }
    }
}
