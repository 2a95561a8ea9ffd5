/*
 * Lists the three directions PULL, PUSH and BIDIRECTIONAL, with ids 0, 1 and 2.
 */
package com.cydavo.library.remoteDatabase.configuration;

public enum Direction {
    PULL(0),
    PUSH(1),
    BIDIRECTIONAL(2);
    private int mDirection;

    Direction(int pDirection) {
        mDirection = pDirection;
    }

    public final int value() { return mDirection; }
    /**
     * Indexes values() by the id, so each id must match its constant's declaration position. For
     * example, fromId(2) returns BIDIRECTIONAL, while 3 or -1 throws.
     */
    public static Direction fromId(int pDirectionId) {
        Direction[] directions = Direction.values();
        if (pDirectionId >= directions.length || pDirectionId < 0) {
            throw new IllegalStateException(String.format("Direction.fromId(%d) -> Invalid Direction id, allowed values are 0(PULL), 1(PUSH), 2(BIDIRECTIONAL)", pDirectionId));
        }
        return directions[pDirectionId];
    }
}
