/*
 * Holder whose final fields group three integer settings and two boolean flag settings, all
 * supplied by the caller.
 */
package com.fenlerix.android.settings.model;

/**
 * Model of a settings state, holding integer and boolean settings.
 */
public final class SettingsState {

    private final Setting<Integer> first;
    private final Setting<Integer> second;
    private final Setting<Integer> third;
    private final Setting<Boolean> firstFlag;
    private final Setting<Boolean> secondFlag;

    /**
     * Stores the five references as given, with no copying or null checks. Each getter returns the
     * very object passed in, or null if null was passed.
     */
    public SettingsState(
            Setting<Integer> first,
            Setting<Integer> second,
            Setting<Integer> third,
            Setting<Boolean> firstFlag,
            Setting<Boolean> secondFlag
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public final Setting<Boolean> getFirstFlag() {
        return firstFlag;
    }

    public final Setting<Boolean> getSecondFlag() {
        return secondFlag;
    }

    public final Setting<Integer> getFirst() {
        return first;
    }

    public final Setting<Integer> getThird() {
        return third;
    }
}
