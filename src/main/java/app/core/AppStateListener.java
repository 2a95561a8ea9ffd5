/*
 * Gives high-level state-change listeners an app-level type, adding no methods.
 */
package app.core;

public interface AppStateListener extends statemachine2.StateChangeListener {}
