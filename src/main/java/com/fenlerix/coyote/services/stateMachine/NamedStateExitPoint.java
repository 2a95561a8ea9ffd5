package com.fenlerix.coyote.services.stateMachine;

/**
 * Exit point whose toString returns the name given at construction. Two exit points with the same
 * name are still distinct.
 */
public abstract class NamedStateExitPoint implements StateExitPoint {

    private final String name;

    public NamedStateExitPoint(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
