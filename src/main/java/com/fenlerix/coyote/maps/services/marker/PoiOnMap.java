package com.fenlerix.coyote.maps.services.marker;

import com.fenlerix.coyote.model.alerting.AlertType;

import java.util.ArrayList;
import java.util.List;

/**
 * A point of interest (an alert) shown on the map: its id and type, and the map elements that draw
 * it (icon, label, route line, area), one per part of the alert.
 */
public class PoiOnMap {
    private final String id;
    private final AlertType type;
    private final List<PoiElement> elements = new ArrayList<>();

    public PoiOnMap(String id, AlertType type) {
        this.id = id;
        this.type = type;
    }

    public AlertType getType() {
        return type;
    }

    /**
     * The elements in the order they were added; the list is the POI's own.
     */
    public List<PoiElement> getElements() {
        return elements;
    }

    public void setElements(List<PoiElement> poiElements) {
        elements.clear();
        elements.addAll(poiElements);
    }

    public void addElements(List<PoiElement> poiElements) {
        elements.addAll(poiElements);
    }
}
