/*
 * Keeps a CCP arrow model on the map controller supplied by a map lifecycle owner, and moves the
 * arrow as positions arrive. The instance registers itself as a lifecycle callback when it is
 * built and stops listening only when destroy is called. onMapCreated stores the map controller,
 * and onMapDestroyed removes the arrow from it and drops both references. setCCP must come after
 * onMapCreated to create and add the arrow. Until both references are present, updateCCPPosition
 * and centerCCPPosition only log and return.
 */
package com.fenlerix.coyote.maps.here.views.ccp;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import app.map.camera2.CCPDisplayer;
import app.lanvaren.CcpArrowModel;
import app.map.core.MapLifecycleOwner;
import log.LogDelegate;
import map2.MapController;
import app.guidance.icons.GuidanceIconSet;

public class HereCCPDisplayer implements CCPDisplayer, MapLifecycleOwner.MapLifecycleCallback {

    @NonNull
    private final MapConfigurationService mMapConfigurationService;
    @NonNull
    private final MapLifecycleOwner mMapLifecycleDispatcherService;
    @Nullable
    private CcpArrowModel mCCP;

    @Nullable
    private final Resources mResources;
    @Nullable
    private final GuidanceIconSet mMapThemeViewModel;

    @Nullable
    private MapController mMap;

    public HereCCPDisplayer(@NonNull MapConfigurationService mapConfigurationService,
                            @NonNull MapLifecycleOwner mapLifecycleDispatcherService,
                            @NonNull Resources resources,
                            @NonNull GuidanceIconSet mapThemeViewModel) {
        this.mMapConfigurationService = mapConfigurationService;
        this.mMapLifecycleDispatcherService = mapLifecycleDispatcherService;
        this.mResources = resources;
        this.mMapThemeViewModel = mapThemeViewModel;

        // get notified of map creation and destruction
        this.mMapLifecycleDispatcherService.addCallback(this);
    }

    @Override
    public void centerCCPPosition() {
        if (mCCP == null || mMap == null) {
            LogDelegate.INSTANCE.debug("Cannot center CCP since is not displayed: " + mCCP + " or Map is not initialized: " + mMap);
            return;
        }
        // Anchors the arrow at the geographic position under the map's transform center and
        // rotates it by the negated map orientation, so an orientation of 30 gives an arrow
        // rotation of -30.
        mCCP.updateAnchor(mMap.toPosition(mMap.getTransformCenter()), -mMap.getOrientation());
    }

    @Override
    public void onMapCreated(@NonNull MapController map) {
        // Written under the same lock as setCCP and onMapDestroyed, so these three methods never
        // interleave.
        synchronized (this) {
            mMap = map;
        }
    }

    @Override
    public void onMapDestroyed() {
        synchronized (this) {
            // Model removal runs only when both an arrow and a map are held; the map reference
            // is always cleared.
            if (mCCP == null || mMap == null) {
                LogDelegate.INSTANCE.debug("Cannot remove CCP since is not displayed or Map is not initialized");
                mMap = null;
                return;
            }
            mMap.removeCcp();
            mMap = null;
            mCCP = null;
        }
    }

    @Override
    public void setCCP(@Nullable DynamicMapPosition pos, float cameraImage) {
        synchronized (this) {
            if (mMap == null) {
                LogDelegate.INSTANCE.debug("Map is not initialized");
                return;
            }
            // Runs on every call that finds a map, even when the arrow already exists and nothing
            // else changes.
            mMapConfigurationService.getConfiguration().resetPosition();

            // The arrow is built and added once; later calls skip this block, so a different
            // cameraImage has no effect until onMapDestroyed clears the arrow.
            if (mCCP == null) {
                mCCP = new CcpArrowModel(mResources, cameraImage, mMapThemeViewModel);
                if (pos != null) {
                    // The heading is negated here, as in updateCCPPosition.
                    mCCP.updateAnchor(pos, -(float) pos.getHeading());
                } else {
                    // With no position, the arrow is anchored at the map's current center with
                    // rotation 0.
                    mCCP.updateAnchor(mMap.getCenterPosition(), 0);
                }
                // add model to the map
                mMap.addCcp(mCCP.getModelObject());
            }
        }
    }

    @Override
    public void updateCCPPosition(@Nullable DynamicMapPosition pos) {
        if (mCCP == null || mMap == null) {
            LogDelegate.INSTANCE.debug("Cannot update CCP since is not displayed: " + mCCP + " or Map is not initialized: " + mMap);
            return;
        }
        // A null position leaves the arrow where it is.
        if (pos == null) {
            return;
        }

        // The rotation is the negated heading, so a heading of 90 becomes -90.
        mCCP.updateAnchor(pos, -(float) pos.getHeading());
    }

    @Override
    public void destroy() {
        // Stops lifecycle notifications and leaves the arrow and map references as they are.
        this.mMapLifecycleDispatcherService.removeCallback(this);
    }

    @VisibleForTesting
    void setCCPForTest(CcpArrowModel ccp) {
        // Lets tests inject an arrow without going through setCCP, so the update and center paths
        // can run once a map is set.
        mCCP = ccp;
    }
}
