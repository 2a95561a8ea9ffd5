/*
 * Turns a screen pixel into a map position by handing it to the current map, which it learns from
 * map lifecycle callbacks after registering itself with the dispatcher in the constructor. Before
 * the first onMapCreated, and between onMapDestroyed and the next onMapCreated, conversion logs an
 * error and returns null.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService;
import com.fenlerix.coyote.maps.services.utils.MapPixelToPositionConverterService;
import com.fenlerix.coyote.positioning.Position;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Here implementation of {@link MapPixelToPositionConverterService}.
 */

public class HereMapPixelToPositionConverterService implements MapPixelToPositionConverterService, MapLifecycleDispatcherService.MapLifecycleListener {

    private final Logger logger = LoggerFactory.getLogger(HereMapPixelToPositionConverterService.class);

    /**
     * Set only by the lifecycle callbacks; null whenever no map exists.
     */
    private Map map;

    public HereMapPixelToPositionConverterService(com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService dispatcherService) {
        dispatcherService.addLifecycleListener(this);
    }

    @Override
    public Position convertToPosition(PointF pixelPosition) {
        if (map==null) {
            logger.error("Map has not yet been set");
            return null;
        }
        return map.pixelToPosition(pixelPosition);
    }

    @Override
    public void onMapCreated(Map map) {
        this.map = map;
    }

    @Override
    public void onMapDestroyed() {
        map = null;
    }
}
