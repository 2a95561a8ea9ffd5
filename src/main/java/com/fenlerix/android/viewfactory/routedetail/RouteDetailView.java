/*
 * Carries three views set at construction, a container, a map view and a content view, and returns
 * them unchanged through getters. There are no setters, so the set stays fixed for the object's
 * lifetime.
 */
package com.fenlerix.android.viewfactory.routedetail;

import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.android.jump.view.here.CoyoteHereMapView;

/**
 * MVVM view for {@link com.fenlerix.androidCommons.navigation.RouteDetailViewModel}.
 */
public class RouteDetailView {
    private ViewGroup container;
    private CoyoteHereMapView hereMapView;
    private View contentView;

    public RouteDetailView(ViewGroup container, CoyoteHereMapView hereMapView, View contentView) {
        this.container = container;
        this.hereMapView = hereMapView;
        this.contentView = contentView;
    }

    public final ViewGroup getContainer() {
        return container;
    }

    public final CoyoteHereMapView getHereMapView() {
        return hereMapView;
    }

    public final View getContentView() {
        return contentView;
    }
}
