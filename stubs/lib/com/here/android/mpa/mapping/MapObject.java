package com.here.android.mpa.mapping;

import com.here.android.mpa.common.ViewObject;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapObject (not served by any
 * registry); written from the app's calls. What can be added to a Map: it keeps whether it is
 * shown, its drawing order and the overlay it is drawn in.
 */
public abstract class MapObject extends ViewObject {
    private boolean visible = true;
    private int zIndex;
    private MapOverlayType overlayType = MapOverlayType.FOREGROUND_OVERLAY;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public MapOverlayType getOverlayType() {
        return overlayType;
    }

    public void setOverlayType(MapOverlayType overlayType) {
        this.overlayType = overlayType;
    }
}
