/*
 * Adapts a HERE MapLocalModel to the MapModel interface so the arrow can be drawn as a textured
 * mesh on the map. Each instance creates one MapLocalModel, and every setter forwards to it. On
 * the way, the setters convert app types (bitmap, mesh buffers, position, overlay type) into HERE
 * SDK types. The integer id is the only state kept outside the HERE model.
 */
package com.fenlerix.coyote.maps.here.views.ccp;

import android.graphics.Bitmap;

import com.fenlerix.coyote.maps.here.services.utils.MapOverlayTypeMapper;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.positioning.Position;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.LocalMesh;
import com.here.android.mpa.mapping.MapLocalModel;

import mapmodel.MapModel;

import app.map.camera2.MeshBuffers;

public class HereLanvaRenModel implements MapModel<MapLocalModel> {

    private final MapLocalModel mCCPModel;
    /**
     * Stays 0 until setId is called, and is stored only here rather than passed to the HERE model.
     */
    private int mCCPId;

    public HereLanvaRenModel() {
        this.mCCPModel = new MapLocalModel();
    }

    @Override
    public MapLocalModel getCCPModel() {
        return mCCPModel;
    }

    @Override
    public int getId() {
        return mCCPId;
    }

    public void setImage(Bitmap imageBitmap) {
        // Each call wraps the bitmap in a new Image and replaces the model's texture.
        final Image imageFromBitmap = new Image();
        imageFromBitmap.setBitmap(imageBitmap);
        mCCPModel.setTexture(imageFromBitmap);
    }

    public void setMesh(MeshBuffers meshBuffers) {
        // Every call builds a new LocalMesh from the vertex, texture-coordinate and index buffers,
        // and that mesh replaces the previous one.
        LocalMesh localMesh = new LocalMesh();
        localMesh.setVertices(meshBuffers.getVertexBuffer());
        localMesh.setTextureCoordinates(meshBuffers.getTextureBuffer());
        localMesh.setVertexIndices(meshBuffers.getIndexBuffer());
        mCCPModel.setMesh(localMesh);
    }

    public void setAnchor(Position anchorPosition) {
        // Only latitude and longitude are passed into the GeoCoordinate anchor.
        mCCPModel.setAnchor(new GeoCoordinate(anchorPosition.getLatitude(), anchorPosition.getLongitude()));
    }

    public void setDynamicScalingEnabled(boolean isDynamicScalingEnabled) {
        mCCPModel.setDynamicScalingEnabled(isDynamicScalingEnabled);
    }

    @Override
    public void setId(int sourceId) {
        mCCPId = sourceId;
    }

    @Override
    public void setOverlayType(MapOverlayType ccp) {
        // The app overlay type is translated through MapOverlayTypeMapper before it reaches the
        // HERE model.
        mCCPModel.setOverlayType(MapOverlayTypeMapper.toHereOverlayType(ccp));
    }

    public void setPitch(float pitchAngle) {
        mCCPModel.setPitch(pitchAngle);
    }

    public void setRoll(float rollAngle) {
        mCCPModel.setRoll(rollAngle);
    }

    public void setScale(float cameraImagePixelDensity) {
        mCCPModel.setScale(cameraImagePixelDensity);
    }

    @Override
    public void setVisible(boolean ccpVisible) {
        mCCPModel.setVisible(ccpVisible);
    }

    @Override
    public void setZIndex(int overlayZIndex) {
        mCCPModel.setZIndex(overlayZIndex);
    }
}
