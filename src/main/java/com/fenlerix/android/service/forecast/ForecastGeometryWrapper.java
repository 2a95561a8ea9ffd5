/*
 * Presents a ForecastAlertMarker as a ForecastAlert by forwarding each accessor to the marker
 * under a different name. The index is the marker's limit, the geometry colour is its rank, the id
 * is its key, the start and end fractions are its start and end distances, and "large" is its
 * showBoth flag. Equality and hashing both defer to the marker, so wrappers around equal markers
 * are equal and hash alike.
 */
package com.fenlerix.android.service.forecast;

import forecast.ForecastAlert;
import app.forecast.marker.ForecastAlertMarker;
import app.measure.Distance2;

public final class ForecastGeometryWrapper implements ForecastAlert {
    private ForecastAlertMarker geometry;

    public ForecastGeometryWrapper(ForecastAlertMarker forecastAlertMarker) {
        this.geometry = forecastAlertMarker;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a wrapper never equals a bare marker or any other
        // ForecastAlert.
        if (obj == null || ForecastGeometryWrapper.class != obj.getClass()) {
            return false;
        }
        // Marker equality decides the result, which keeps equals consistent with the marker-based
        // hashCode below.
        return this.geometry.equals(((ForecastGeometryWrapper) obj).geometry);
    }

    @Override
    public final int hashCode() {
        return this.geometry.hashCode();
    }

    @Override
    public final int getIndex() {
        // The marker's limit is reported as the alert's index.
        return this.geometry.getLimit();
    }

    @Override
    public final boolean hasGeometry() {
        return this.geometry.getVisible();
    }

    @Override
    public final boolean hasIcon() {
        return this.geometry.getShowIcon();
    }

    @Override
    public final boolean isSelected() {
        return this.geometry.getSelected();
    }

    @Override
    public final double getEndFraction() {
        // Returns the marker's end distance unchanged; no scaling to a fraction happens here.
        return this.geometry.getEndDistance();
    }

    @Override
    public final double getStartFraction() {
        return this.geometry.getStartDistance();
    }

    @Override
    public final void setSelected(boolean selected) {
        // Mutates the shared marker, so every holder of that marker sees the change. isSelected
        // reads it back.
        this.geometry.setSelected(selected);
    }

    @Override
    public final int getGeometryColor() {
        // The marker's rank is returned as the geometry colour, with no conversion.
        return this.geometry.getRank();
    }

    @Override
    public final String getIconUrl() {
        return this.geometry.getIconUrl();
    }

    @Override
    public final String getId() {
        return this.geometry.getKey();
    }

    @Override
    public final double getLatitude() {
        return this.geometry.getLatitude();
    }

    @Override
    public final double getLongitude() {
        return this.geometry.getLongitude();
    }

    @Override
    public final Distance2 getDistance() {
        return this.geometry.getDeclaration();
    }

    @Override
    public final boolean isLarge() {
        // "Large" means the marker shows both icons (its showBoth flag).
        return this.geometry.getShowBoth();
    }
}
