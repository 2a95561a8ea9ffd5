/*
 * Three geometry kinds: a single point, a polyline or a polygon.
 */
package com.fenlerix.coyote.services.alerting;

public enum GeometryType {
    POINT,
    POLYLINE,
    POLYGON
}
