package com.here.android.mpa.routing;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.RouteElements (not served by any
 * registry); written from the app's calls. The legs of a route, in order.
 */
public class RouteElements {
    private final List<RouteElement> elements;

    RouteElements(List<RouteElement> elements) {
        this.elements = elements;
    }

    public List<RouteElement> getElements() {
        return new ArrayList<>(elements);
    }
}
