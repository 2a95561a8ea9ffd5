/*
 * Lists the modes ONE_SHOT and CONTINUOUS, with ids 0 and 1.
 */
package com.cydavo.library.remoteDatabase.configuration;

public enum Mode {
    ONE_SHOT(0),
    CONTINUOUS(1);

    private int mMode;

    Mode(int pMode) {
        mMode = pMode;
    }

    public final int value() { return mMode; }
    /**
     * Indexes values() by the id, so ids must follow declaration order. fromId(1) returns
     * CONTINUOUS, and any value other than 0 or 1 throws.
     */
    public static Mode fromId(int pModeId) {
        Mode[] modes = Mode.values();
        if (pModeId >= modes.length || pModeId < 0) {
            throw new IllegalStateException(String.format("Mode.fromId(%d) -> Invalid Mode id, allowed values are 0(ONE_SHOT), 1(CONTINUOUS)", pModeId));
        }
        return modes[pModeId];
    }
}
