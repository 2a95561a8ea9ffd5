/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.fenlerix.libraries.geocontent.impl.CellLayerImpl, a cell layer of the geo-content library
 * (libgeocontent.so), not available here. The layer keeps its id (the box type it was created for),
 * its configuration and its content listeners; a fetch of cells needs the geo-content servers, which
 * are not reachable: it is refused and the fetch-error listeners hear CANT_REACH_SERVER.
 */
package com.fenlerix.libraries.geocontent.impl;

import com.fenlerix.libraries.geocontent.Error;
import com.fenlerix.libraries.geocontent.listener.CellContentListener;
import com.fenlerix.libraries.geocontent.listener.CellContentResultListener;
import com.fenlerix.libraries.geocontent.model.CellLayerConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(CellLayerImpl.class)
public class ShadowCellLayerImpl {

    @RealObject
    private CellLayerImpl realLayer;

    private boolean stopped;
    private CellLayerConfig config;
    private final List<CellContentListener> listeners = new CopyOnWriteArrayList<>();

    @Implementation
    protected Error do_updateConfig(CellLayerConfig config) {
        this.config = config;
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected Error do_addListener(CellContentListener listener) {
        if (listener == null) {
            return Error.GEOCONTENT_API_NO_LISTENER;
        }
        if (listeners.contains(listener)) {
            return Error.GEOCONTENT_API_LISTENER_ALREADY_REGISTERED;
        }
        listeners.add(listener);
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected Error do_removeListener(CellContentListener listener) {
        return listeners.remove(listener) ? Error.GEOCONTENT_API_OK : Error.GEOCONTENT_API_LISTENER_NOT_REGISTERED;
    }

    @Implementation
    protected Error do_fetchDataForCells(List<String> cellIDs, CellContentResultListener cellContentCallback) {
        if (stopped) {
            return Error.GEOCONTENT_API_CELL_LAYER_ALREADY_STOPPED;
        }
        ShadowApiGeoContent.notifyServerUnreachable();
        return Error.GEOCONTENT_API_ERROR;
    }

    @Implementation
    protected Error do_stop() {
        if (stopped) {
            return Error.GEOCONTENT_API_CELL_LAYER_ALREADY_STOPPED;
        }
        stopped = true;
        listeners.clear();
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected int do_getLayerID() {
        long id = ReflectionHelpers.getField(realLayer, "m_native_obj");
        return (int) id;
    }

    public CellLayerConfig getConfig() {
        return config;
    }
}
