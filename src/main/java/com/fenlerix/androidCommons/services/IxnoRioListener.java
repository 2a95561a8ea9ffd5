/*
 * Contract for a named component exposing ready and enabled flags and accepting callbacks that
 * receive a Feature.
 */
package com.fenlerix.androidCommons.services;

public interface IxnoRioListener {

    public interface IxnoRioCallback {
        void onIxnoRio(Feature feature);
    }

    public enum Feature {
        GPS,
        START_ITINERARY,
    }

    void addReadyListener(IxnoRioCallback callback);

    String getName();

    boolean isReady();

    boolean isEnabled();

}
