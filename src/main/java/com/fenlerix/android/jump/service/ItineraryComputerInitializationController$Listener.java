/*
 * Callback that the initialization controller invokes when itinerary computation becomes ready.
 */
package com.fenlerix.android.jump.service;

public interface ItineraryComputerInitializationController$Listener {
    void onReady();
}
