/*
 * Keeps together everything one point of interest places on a HERE map: up to five map objects,
 * the display metadata used to place it, and two visibility flags. One flag drives the icon and
 * label objects and the other drives the shape and shape label objects. A visibility setter pushes
 * its value to the objects already attached, but only when the flag actually changes. Attaching an
 * object through its setter does not apply the current flag to it.
 */
package com.fenlerix.android.jump.view.component;

import com.lordevia.application.Poi;
import com.fenlerix.coyote.commons.DateTime;
import com.here.android.mpa.mapping.MapObject;

public class PoiOnHereMap {

    /**
     * Key given at construction; it is final, so one instance stays tied to one key for its
     * lifetime.
     */
    public final String poiKey;
    public final Poi poi;

    /**
     * Mutable holder for how the POI is drawn and ranked (priority, timestamp, icon size, text,
     * z-index); it has no defaults beyond Java's zero and null values.
     */
    public static class PoiOnMapInfo {
        private Poi poi;
        private int priority;
        private DateTime timestamp;
        private int iconWidth;
        private int iconHeight;
        private String text;
        private int zIndex;

        public final Poi getPoi() {
            return poi;
        }

        public final void setPoi(Poi poi) {
            this.poi = poi;
        }

        public final int getPriority() {
            return priority;
        }

        public final void setPriority(int priority) {
            this.priority = priority;
        }

        public final DateTime getTimestamp() {
            return timestamp;
        }

        public final void setTimestamp(DateTime timestamp) {
            this.timestamp = timestamp;
        }

        public final int getIconWidth() {
            return iconWidth;
        }

        public final void setIconWidth(int iconWidth) {
            this.iconWidth = iconWidth;
        }

        public final int getIconHeight() {
            return iconHeight;
        }

        public final void setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
        }

        public final String getText() {
            return text;
        }

        public final void setText(String text) {
            this.text = text;
        }

        public final int getZIndex() {
            return zIndex;
        }

        public final void setZIndex(int zIndex) {
            this.zIndex = zIndex;
        }
    }

    /**
     * Map objects start as null and stay null until a setter attaches them, which is why the
     * visibility setters check each one before using it.
     */
    private PoiOnMapInfo mapInfo = null;
    private MapObject iconMarker = null;
    private MapObject labelMarker = null;
    private MapObject shapeMarker = null;
    private MapObject shapeLabel = null;
    private MapObject extraMarker = null;

    private boolean primaryVisible; // drives iconMarker and labelMarker visibility
    private boolean secondaryVisible; // drives shapeMarker and shapeLabel visibility

    /**
     * Both visibility flags start false (secondaryVisible by field default), so a first call with
     * true is treated as a change and applied to the attached objects.
     */
    public PoiOnHereMap(String poiKey, Poi poi) {
        this.poiKey = poiKey;
        this.poi = poi;
        this.primaryVisible = false;
    }

    public final MapObject getIconMarker() {
        return iconMarker;
    }

    public final void setIconMarker(MapObject iconMarker) {
        this.iconMarker = iconMarker;
    }

    public final MapObject getLabelMarker() {
        return labelMarker;
    }

    public final void setLabelMarker(MapObject labelMarker) {
        this.labelMarker = labelMarker;
    }

    public final MapObject getShapeMarker() {
        return shapeMarker;
    }

    public final void setShapeMarker(MapObject shapeMarker) {
        this.shapeMarker = shapeMarker;
    }

    public final MapObject getShapeLabel() {
        return shapeLabel;
    }

    public final void setShapeLabel(MapObject shapeLabel) {
        this.shapeLabel = shapeLabel;
    }

    public final MapObject getExtraMarker() {
        return extraMarker;
    }

    public final void setExtraMarker(MapObject extraMarker) {
        this.extraMarker = extraMarker;
    }

    public final boolean isPrimaryVisible() {
        return primaryVisible;
    }

    /**
     * Only acts when the value differs from the stored flag. For example, calling with true twice
     * updates the icon and label objects once. The null checks skip objects not yet attached.
     */
    public final void setPrimaryVisible(boolean primaryVisible) {
        if (this.primaryVisible != primaryVisible) {
            this.primaryVisible = primaryVisible;
            if (iconMarker != null) {
                iconMarker.setVisible(primaryVisible);
            }
            if (labelMarker != null) {
                labelMarker.setVisible(primaryVisible);
            }
        }
    }

    /**
     * Same change-only rule as the primary flag, applied to the shape marker and shape label
     * instead of the icon and label.
     */
    public final void setSecondaryVisible(boolean secondaryVisible) {
        if (this.secondaryVisible != secondaryVisible) {
            this.secondaryVisible = secondaryVisible;
            if (shapeMarker != null) {
                shapeMarker.setVisible(secondaryVisible);
            }
            if (shapeLabel != null) {
                shapeLabel.setVisible(secondaryVisible);
            }
        }
    }

    public final void setMapInfo(PoiOnMapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }

    public final PoiOnMapInfo getMapInfo() {
        return mapInfo;
    }
}
