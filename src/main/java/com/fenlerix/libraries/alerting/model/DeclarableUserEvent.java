package com.fenlerix.libraries.alerting.model;

/**
 * A declaration begun by the driver at a position: committed with its parameters, or cancelled.
 */
public interface DeclarableUserEvent {

    void commit(UserEventParameters parameters);

    void cancel();
}
