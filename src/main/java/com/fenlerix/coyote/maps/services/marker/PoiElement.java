/*
 * Groups the map objects drawn for one point of interest (icon, shadow, label and arrow markers, a
 * route polyline and an area polygon) with an info record and a priority. Visibility works in
 * groups: icons toggle the icon and shadow markers, labels toggle the label and arrow markers, and
 * the route line and area each toggle one object. Each setter keeps its own flag and forwards to
 * the map objects only when that flag changes, skipping null objects.
 */
package com.fenlerix.coyote.maps.services.marker;

import com.fenlerix.coyote.maps.services.object.MapObject;
import com.fenlerix.coyote.maps.services.polygon.MapPolygon;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;
import com.fenlerix.utils.commons.Speed;

import java.util.List;

public class PoiElement {

    /**
     * Marker, line and area fields start null, and their getters return null until the matching
     * setter is called.
     */
    private MapMarker labelMarker = null;
    private MapMarker arrowMarker = null;
    private MapMarker iconMarker = null;
    private MapMarker shadowMarker = null;
    private MapPolyline routeLine = null;
    private MapPolygon area = null;
    /**
     * showPopupContent dereferences this, so setInfo must be called before it.
     */
    private PoiElementInfo info = null;
    /**
     * All four visibility flags start false; the explicit initializer here matches the default of
     * the others.
     */
    private boolean labelsVisible = false;
    private boolean iconsVisible;
    private boolean routeLineVisible;
    private boolean areaVisible;
    private int priority;

    public MapMarker getIconMarker() {
        return iconMarker;
    }

    public MapMarker getLabelMarker() {
        return labelMarker;
    }

    public MapMarker getShadowMarker() {
        return shadowMarker;
    }

    public MapMarker getArrowMarker() {
        return arrowMarker;
    }

    public boolean isLabelsVisible() {
        return labelsVisible;
    }

    public PoiElementInfo getInfo() {
        return info;
    }

    public MapPolygon getArea() {
        return area;
    }

    public int getPriority() {
        return priority;
    }

    public MapPolyline getRouteLine() {
        return routeLine;
    }

    /**
     * Shows or hides the icon and shadow markers together. Example: with the flag false,
     * setIconsVisible(true) sets it and calls setVisible(true) on each non-null marker; a second
     * call with true returns without touching them.
     */
    public void setIconsVisible(boolean visible) {
        if (iconsVisible != visible) {
            iconsVisible = visible;
            MapObject icon = iconMarker;
            if (icon != null) {
                icon.setVisible(visible);
            }
            MapObject shadow = shadowMarker;
            if (shadow != null) {
                shadow.setVisible(visible);
            }
        }
    }

    /**
     * Stores the reference only; the current iconsVisible flag is not pushed to the new marker,
     * which keeps its own visibility.
     */
    public void setIconMarker(MapMarker iconMarker) {
        this.iconMarker = iconMarker;
    }

    public void setLabelMarker(MapMarker labelMarker) {
        this.labelMarker = labelMarker;
    }

    public void setShadowMarker(MapMarker shadowMarker) {
        this.shadowMarker = shadowMarker;
    }

    public void setArrowMarker(MapMarker arrowMarker) {
        this.arrowMarker = arrowMarker;
    }

    /**
     * Same guarded pattern as setIconsVisible, applied to the label and arrow markers.
     */
    public void setLabelsVisible(boolean visible) {
        if (labelsVisible != visible) {
            labelsVisible = visible;
            MapObject label = labelMarker;
            if (label != null) {
                label.setVisible(visible);
            }
            MapObject arrow = arrowMarker;
            if (arrow != null) {
                arrow.setVisible(visible);
            }
        }
    }

    public void showPopupContent(List<MapPopupContent> popupContents) {
        info.setPopupContents(popupContents);
    }

    public void setInfo(PoiElementInfo info) {
        this.info = info;
    }

    public void setArea(MapPolygon area) {
        this.area = area;
    }

    /**
     * The area and route line setters each guard a single object with their own flag.
     */
    public void setAreaVisible(boolean visible) {
        if (areaVisible != visible) {
            areaVisible = visible;
            MapObject polygon = area;
            if (polygon != null) {
                polygon.setVisible(visible);
            }
        }
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRouteLine(MapPolyline routeLine) {
        this.routeLine = routeLine;
    }

    public void setRouteLineVisible(boolean visible) {
        if (routeLineVisible != visible) {
            routeLineVisible = visible;
            MapObject line = routeLine;
            if (line != null) {
                line.setVisible(visible);
            }
        }
    }

    /**
     * Copies the visibility flags, info and priority but none of the map objects. The flags are
     * assigned without calling setVisible, so the objects here keep their current visibility and a
     * later setter given the same value returns early.
     */
    void copyFrom(PoiElement element) {
        labelsVisible = element.labelsVisible;
        iconsVisible = element.iconsVisible;
        routeLineVisible = element.routeLineVisible;
        areaVisible = element.areaVisible;
        // Shares the PoiElementInfo reference, so later changes to it, including showPopupContent,
        // show through both elements.
        info = element.info;
        priority = element.priority;
    }

    /**
     * Mutable holder for rank, popup contents, duration, distance, speed and timestamp; its
     * setters store values as given, without checks.
     */
    public static class PoiElementInfo {

        private int rank;
        private List<MapPopupContent> popupContents;
        private Duration duration;
        private Distance distance;
        private Speed speed;
        private DateTime timestamp;

        public int getRank() {
            return rank;
        }

        public List<MapPopupContent> getPopupContents() {
            return popupContents;
        }

        public Duration getDuration() {
            return duration;
        }

        public DateTime getTimestamp() {
            return timestamp;
        }

        public Distance getDistance() {
            return distance;
        }

        public Speed getSpeed() {
            return speed;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setPopupContents(List<MapPopupContent> popupContents) {
            this.popupContents = popupContents;
        }

        public void setDuration(Duration duration) {
            this.duration = duration;
        }

        public void setTimestamp(DateTime timestamp) {
            this.timestamp = timestamp;
        }

        public void setDistance(Distance distance) {
            this.distance = distance;
        }

        public void setSpeed(Speed speed) {
            this.speed = speed;
        }
    }
}
