/*
 * Lazily built single instance of the 3D position cursor shown on the HERE map. The constructor
 * loads the arrow mesh from the theme resource path, applies a texture, scales it by screen
 * density and sets it to draw as a foreground overlay. The update methods then move it to a
 * position or a coordinate, and getModel exposes it for adding to a map.
 */
package com.fenlerix.android.jump.service.here;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.LocalMesh;
import com.here.android.mpa.mapping.MapLocalModel;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlayType;

public class HereCCPObject {
    private static HereCCPObject instance;
    private MapLocalModel model;

    private HereCCPObject()
    {
        model = null;
        CoyoteApplication application = CoyoteApplication.getInstance();
        UIResourceManager resourceManager = application.getUIResourceManager();
        String meshFile = resourceManager.getResourcePath() + "map_nav_arrow3d.obj";
        HereMesh objMesh = new HereMesh();
        objMesh.loadFile(meshFile);
        LocalMesh cursorMesh = new LocalMesh();
        cursorMesh.setVertices(objMesh.getVertexBuffer());
        cursorMesh.setTextureCoordinates(objMesh.getTexCoordBuffer());
        cursorMesh.setVertexIndices(objMesh.getIndexBuffer());

        Image texture3d = new Image();
        byte[] file = resourceManager.getData("HereCCPTexture");
        texture3d.setImageData(file);

        model = new MapLocalModel();
        model.setMesh(cursorMesh);
        model.setTexture(texture3d);
        float density = application.getResources().getDisplayMetrics().density;
        // The scale follows density: a density of 3 gives 3 / 300 = 0.01.
        float modelScale = density / 300f;
        model.setScale(modelScale);
        model.setPitch(90f);
        model.setDynamicScalingEnabled(true);
        model.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        model.setZIndex(20);
    }

    public static HereCCPObject getInstance()
    {
        if (instance == null) {
            instance = new HereCCPObject();
        }
        return instance;
    }

    public void updateFromPosition(GeoPosition geoPosition)
    {
        if (geoPosition == null || !geoPosition.isValid()) {
            return;
        }

        // Altitude is set to zero so the anchor never carries the position's height.
        GeoCoordinate coordinate = new GeoCoordinate(geoPosition.getCoordinate());
        coordinate.setAltitude(0);

        model.setAnchor(coordinate);
        // Roll is the negated heading, so a heading of 90 gives a roll of -90.
        model.setRoll((float)-geoPosition.getHeading());
    }

    public void updateFromCoordinate(GeoCoordinate coordinate)
    {
        // Unlike updateFromPosition, this sets the altitude on the caller's coordinate object and
        // resets roll to zero, and it does not check for a null coordinate.
        coordinate.setAltitude(0);
        model.setAnchor(coordinate);
        model.setRoll(-0.0f);
    }

    public MapObject getModel () {
        return model;
    }
}
