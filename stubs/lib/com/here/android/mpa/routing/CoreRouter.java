package com.here.android.mpa.routing;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.CoreRouter (not served by any
 * registry); written from the app's calls. Computes from the plan alone: the route is the line
 * through the plan's waypoints (see Route), one route whatever count is asked. The answer comes
 * later on the caller's looper (the main one when the caller has none), as a router's would.
 */
public class CoreRouter implements Router<List<RouteResult>, RoutingError> {
    public enum Connectivity { DEFAULT, OFFLINE }

    public interface Listener extends Router.Listener<List<RouteResult>, RoutingError> {
    }

    private Connectivity connectivity = Connectivity.DEFAULT;
    private DynamicPenalty dynamicPenalty = new DynamicPenalty();
    private Handler handler;
    private Runnable pending;

    public void setConnectivity(Connectivity connectivity) {
        this.connectivity = connectivity;
    }

    public Connectivity getConnectivity() {
        return connectivity;
    }

    public void setDynamicPenalty(DynamicPenalty penalty) {
        this.dynamicPenalty = penalty;
    }

    @Override
    public synchronized void calculateRoute(RoutePlan plan, Router.Listener<List<RouteResult>, RoutingError> listener) {
        cancel();
        final List<RouteResult> results;
        final RoutingError error;
        if (plan == null || plan.getWaypointCount() < 2) {
            results = Collections.emptyList();
            error = RoutingError.INVALID_PARAMETERS;
        } else {
            List<GeoCoordinate> points = new ArrayList<>();
            for (int i = 0; i < plan.getWaypointCount(); i++) {
                points.add(plan.getWaypoint(i).getOriginalPosition());
            }
            boolean valid = true;
            for (GeoCoordinate point : points) {
                valid &= point.isValid();
            }
            if (valid) {
                results = Collections.singletonList(new RouteResult(new Route(points)));
                error = RoutingError.NONE;
            } else {
                results = Collections.emptyList();
                error = RoutingError.INVALID_PARAMETERS;
            }
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        pending = new Runnable() {
            @Override
            public void run() {
                synchronized (CoreRouter.this) {
                    if (pending != this) {
                        return;
                    }
                    pending = null;
                }
                listener.onProgress(100);
                listener.onCalculateRouteFinished(results, error);
            }
        };
        handler.post(pending);
    }

    @Override
    public synchronized void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    @Override
    public synchronized boolean isBusy() {
        return pending != null;
    }
}
