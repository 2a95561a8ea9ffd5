/*
 * Receives the current maneuver, either on its own or together with a distance value.
 */
package com.fenlerix.android.jump.service.here.listener;

import com.here.android.mpa.routing.Maneuver;

public interface NavigationInstructionListener {
    void onInstructionWithDistance(Maneuver currentInstruction, long distance);
    void onInstruction(Maneuver currentInstruction);
}
