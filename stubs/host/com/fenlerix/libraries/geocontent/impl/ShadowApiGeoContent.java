/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.fenlerix.libraries.geocontent.impl.ApiGeoContent, whose implementation is the geo-content
 * library (libgeocontent.so), not available here. It starts and stops as the library does, keeps the
 * location, log level and fetch-error listeners the app hands it, and creates the cell layers the app
 * asks for (see ShadowCellLayerImpl). Which layers the servers offer and what the cells hold come from
 * the geo-content servers, which are not reachable: no layer is announced as available and no cell
 * content is ever delivered.
 */
package com.fenlerix.libraries.geocontent.impl;

import android.content.res.AssetManager;

import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.CellLayer;
import com.fenlerix.libraries.geocontent.Error;
import com.fenlerix.libraries.geocontent.listener.AuthRequestListener;
import com.fenlerix.libraries.geocontent.listener.DatabaseErrorListener;
import com.fenlerix.libraries.geocontent.listener.FetchErrorListener;
import com.fenlerix.libraries.geocontent.model.FetchContentError;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(ApiGeoContent.class)
public class ShadowApiGeoContent {

    /** The fetch-error listeners of the running library (one per process, as the native one). */
    private static final List<FetchErrorListener> fetchErrorListeners = new CopyOnWriteArrayList<>();

    private boolean started;
    private String databasePath;
    private AuthRequestListener authRequestListener;
    private LogSeverity maxSeverity;
    private LocationModel location;
    private final List<CellLayer> cellLayers = new ArrayList<>();

    @Implementation
    protected static void init() {
    }

    @Implementation
    protected String do_getApiVersion() {
        return "host";
    }

    @Implementation
    protected Error nativeSetAssetManager(AssetManager assetManager) {
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected Error do_start(String databasePath, AuthRequestListener authRequestCallback) {
        if (started) {
            return Error.GEOCONTENT_API_SERVICE_ALREADY_STARTED;
        }
        this.databasePath = databasePath;
        this.authRequestListener = authRequestCallback;
        started = true;
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected Error do_stop() {
        if (!started) {
            return Error.GEOCONTENT_API_NOT_STARTED;
        }
        started = false;
        cellLayers.clear();
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected List<Integer> do_getAvailableLayers() {
        return new ArrayList<>();
    }

    @Implementation
    protected CellLayer do_createCellLayer(int boxType, DatabaseErrorListener errorListener) {
        if (!started) {
            return null;
        }
        CellLayer layer = ReflectionHelpers.callConstructor(CellLayerImpl.class,
                ReflectionHelpers.ClassParameter.from(long.class, (long) boxType));
        cellLayers.add(layer);
        return layer;
    }

    @Implementation
    protected Error do_setMaxSeverity(LogSeverity verbosity) {
        maxSeverity = verbosity;
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected Error do_updateLocation(LocationModel location) {
        if (!started) {
            return Error.GEOCONTENT_API_NOT_STARTED;
        }
        this.location = location;
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected Error do_deleteCellLayerCache(int boxType) {
        return started ? Error.GEOCONTENT_API_OK : Error.GEOCONTENT_API_NOT_STARTED;
    }

    @Implementation
    protected Error do_addFetchErrorListener(FetchErrorListener listener) {
        if (listener == null) {
            return Error.GEOCONTENT_API_NO_LISTENER;
        }
        if (fetchErrorListeners.contains(listener)) {
            return Error.GEOCONTENT_API_LISTENER_ALREADY_REGISTERED;
        }
        fetchErrorListeners.add(listener);
        return Error.GEOCONTENT_API_OK;
    }

    @Implementation
    protected Error do_removeFetchErrorListener(FetchErrorListener listener) {
        return fetchErrorListeners.remove(listener) ? Error.GEOCONTENT_API_OK : Error.GEOCONTENT_API_LISTENER_NOT_REGISTERED;
    }

    /** Tells the fetch-error listeners that the geo-content servers could not be reached. */
    static void notifyServerUnreachable() {
        for (FetchErrorListener listener : fetchErrorListeners) {
            listener.onFetchRequestFailed(FetchContentError.CANT_REACH_SERVER);
        }
    }

    @Resetter
    public static void reset() {
        fetchErrorListeners.clear();
    }

    public boolean isStarted() {
        return started;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getDatabasePath() {
        return databasePath;
    }
}
