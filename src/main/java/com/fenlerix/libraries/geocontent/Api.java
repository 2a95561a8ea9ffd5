package com.fenlerix.libraries.geocontent;

import android.content.Context;

import com.fenlerix.libraries.geocontent.listener.AuthRequestListener;
import com.fenlerix.libraries.geocontent.listener.DatabaseErrorListener;
import com.fenlerix.libraries.geocontent.listener.FetchErrorListener;
import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import java.util.List;

/**
 * Library entry point. Every operation reports its outcome as an Error value rather than an
 * exception, so callers must compare it with GEOCONTENT_API_OK. The Error codes describe the
 * expected call order: start comes first (GEOCONTENT_API_NOT_STARTED), and updateLocation is
 * needed before location-dependent data (GEOCONTENT_API_LOCATION_REQUIRED). Adding a listener
 * twice or removing an unknown one is reported as LISTENER_ALREADY_REGISTERED or
 * LISTENER_NOT_REGISTERED. setMaxSeverity is the only operation that returns nothing.
 */
public interface Api {

    /**
     * This function can be used in order to get the current API version.
     * @return The current API version.
     */
    String getApiVersion();


    /**
     *  This function can be used in order to start the geoContentApi.
     * @param androidContext The android context.
     * @param databasePath The file path where database will be created.
     * @param AuthRequestCallback The AuthRequestCallback.
     * @return The error of the operation.
     */
    com.fenlerix.libraries.geocontent.Error start(Context androidContext, String databasePath, AuthRequestListener AuthRequestCallback);

    /**
     * This function can be used in order to stop the geocontentApi.
     * @return The error code of the operation.
     */
    com.fenlerix.libraries.geocontent.Error stop();

    /**
     * This function can be used in order to tune a Severity level (Debug/Info/Warning/Error/BugError/Optional/None) under which we do not emit log.
     * @param severity The maximum log verbosity level.
     */
    void setMaxSeverity(LogSeverity severity);

    /**
     * This function must be used in order to update the location.
     * @param location : The new location.
     * @return The error code of the operation.
     */
    com.fenlerix.libraries.geocontent.Error updateLocation(LocationModel location);

    /**
     * This function can be used to get the available GeoContent Box.
     * @return The vector of box type.
     */
    List<Integer> getAvailableLayers();

    /**
     * This function can be used in order to create a CellLayer.
     * @param layerID : The CellLayerType.
     * @param databaseerrorlistener : the listener to database.
     * @return The created CellLayer.
     */
    CellLayer createCellLayer(int layerID, DatabaseErrorListener databaseerrorlistener);

    /**
     * This function can be used in order to delete the given CellLayer cache.
     * @param layerID : The Cell Type to be deleted.
     * @return The error of the operation.
     */
    com.fenlerix.libraries.geocontent.Error deleteCellLayerCache(int layerID);

    /**
     * The following function can be used in order to add a listener focused to the error during the fetch of the content.
     * Once successfully added the listener will receive error without notification type.
     * @param listener : the listener of error.
     * @return The error of the operation.
     */
    com.fenlerix.libraries.geocontent.Error addFetchErrorListener(FetchErrorListener listener);

    /**
     * User can remove a listener focused on the error during the content fetch.
     * This function can be used in order to remove fetch error listener
     * @param listener : the listener to be removed.
     * @return The error of the operation.
     */
    com.fenlerix.libraries.geocontent.Error removeFetchErrorListener(FetchErrorListener listener);
}
