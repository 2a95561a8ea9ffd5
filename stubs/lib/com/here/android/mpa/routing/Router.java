package com.here.android.mpa.routing;

/*
 * Stand-in for the map SDK interface com.here.android.mpa.routing.Router (not served by any
 * registry); written from the app's calls. Computes routes for a plan and reports to a listener.
 */
public interface Router<T, U> {
    interface Listener<T, U> {
        void onProgress(int percentage);

        void onCalculateRouteFinished(T result, U error);
    }

    void calculateRoute(RoutePlan plan, Listener<T, U> listener);

    void cancel();

    boolean isBusy();
}
