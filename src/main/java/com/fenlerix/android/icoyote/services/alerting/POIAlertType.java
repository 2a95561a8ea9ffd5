/*
 * Wraps a POI as an alert type whose code is the POI id and whose equality is identity of the
 * wrapped POI.
 */
package com.fenlerix.android.icoyote.services.alerting;

import com.lordevia.application.Poi;
import com.fenlerix.coyote.model.alerting.AlertType;

public class POIAlertType implements AlertType {
    private Poi poi;

    public POIAlertType(Poi poi) {
        this.poi = poi;
    }

    public final Poi getPoi() {
        return this.poi;
    }

    @Override
    public String toString() {
        // The POI must be non-null, because toString, getCode and hashCode all dereference it.
        return poi.toString();
    }

    @Override
    public final int getCode() {
        return this.poi.getId();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }
        POIAlertType other = (POIAlertType)obj;
        // Two types are equal only when they hold the very same Poi object. hashCode stays
        // consistent with this because identical objects give identical hash codes.
        return this.poi == other.poi;
    }

    @Override
    public int hashCode() {
        return poi.hashCode();
    }
}
