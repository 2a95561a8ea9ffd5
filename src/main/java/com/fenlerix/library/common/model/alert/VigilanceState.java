/*
 * Gives each vigilance level a fixed integer id from 0 to 3. fromId searches values() in order and
 * returns null for any other id.
 */
package com.fenlerix.library.common.model.alert;

/**
 * Etats de Vigilance
 */
public enum VigilanceState {

    NONE(0),
    LOW(1),
    MIDDLE(2),
    HIGH(3);

    private final int mStateId;

    VigilanceState(int stateId) {
        mStateId = stateId;
    }

    public static VigilanceState fromId(int stateId) {
        for (VigilanceState state : VigilanceState.values()) {
            if (state.mStateId == stateId) {
                return state;
            }
        }

        return null;
    }

}
