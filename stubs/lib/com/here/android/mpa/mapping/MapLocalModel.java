package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapLocalModel (not served by any
 * registry); written from the app's calls. A textured 3D mesh placed at a coordinate (the app's
 * position cursor).
 */
public class MapLocalModel extends MapObject {
    private GeoCoordinate anchor;
    private LocalMesh mesh;
    private Image texture;
    private float scale = 1f;
    private float pitch;
    private float roll;
    private boolean dynamicScalingEnabled;

    public void setAnchor(GeoCoordinate anchor) {
        this.anchor = anchor;
    }

    public void setMesh(LocalMesh mesh) {
        this.mesh = mesh;
    }

    public void setTexture(Image texture) {
        this.texture = texture;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setDynamicScalingEnabled(boolean enabled) {
        this.dynamicScalingEnabled = enabled;
    }
}
