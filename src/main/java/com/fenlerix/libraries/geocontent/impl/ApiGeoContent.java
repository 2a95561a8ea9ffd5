package com.fenlerix.libraries.geocontent.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.fenlerix.libraries.common.Distance;
import com.fenlerix.libraries.common.Duration;
import com.fenlerix.libraries.geocontent.Api;
import com.fenlerix.libraries.geocontent.CellLayer;
import com.fenlerix.libraries.geocontent.Error;
import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.listener.AuthRequestListener;
import com.fenlerix.libraries.geocontent.listener.AuthResultListener;
import com.fenlerix.libraries.geocontent.listener.CellContentListener;
import com.fenlerix.libraries.geocontent.listener.CellContentResultListener;
import com.fenlerix.libraries.geocontent.listener.DatabaseErrorListener;
import com.fenlerix.libraries.geocontent.listener.FetchErrorListener;
import com.fenlerix.libraries.geocontent.model.AuthResultEmitter;
import com.fenlerix.libraries.geocontent.model.CellContent;
import com.fenlerix.libraries.geocontent.model.CellLayerConfig;
import com.fenlerix.libraries.geocontent.model.DatabaseError;
import com.fenlerix.libraries.geocontent.model.FetchContentError;
import com.fenlerix.libraries.geocontent.model.GeoContentAuthToken;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import java.io.File;
import java.util.List;

/**
 *  Specialized implementation of the Api Geocontent interface.
 */
public class ApiGeoContent implements Api {


    private static String TAG = "GeoContentLib";

    private static native void init();

    static {
        // Runs once, when the class is first initialised. init is native, so it must run after
        // loadLibrary. If the library cannot be loaded, the error is caught and class loading
        // continues, and each later native call in this class throws UnsatisfiedLinkError.
        try
        {
            System.loadLibrary("geocontent");
            init();
        }
        catch( UnsatisfiedLinkError e )
        {
            Log.e(TAG, "Unable to load native library geocontent", e);
        }
    }

    private native String do_getApiVersion();

    @Override
    public String getApiVersion() {
        return do_getApiVersion();
    }




    /**
     * This function can be used in order to stop geocontentApi.
     *
     * @return The errorCode Enumeration result.
     */
    private native Error do_stop();

    @Override
    public Error stop() {
        return do_stop();
    }


    /**
     * This function can be used in order to retrieve the list of available boxes.
     *
     * @return The list of available Geo Box type.
     */
    private native List<Integer> do_getAvailableLayers();

    @Override
    public List<Integer> getAvailableLayers() {
        return do_getAvailableLayers();
    }


    /**
     * This function can be used in order to create a CellLayer.
     *
     * @param boxType    : The BoxType.
     * @param errorlistener : the listener to database.
     * @return The created CellLayer.
     */
    private native CellLayer do_createCellLayer(int boxType, DatabaseErrorListener errorlistener);

    @Override
    public CellLayer createCellLayer(int boxType, DatabaseErrorListener errorlistener) {
        // CellLayer objects come only from native code here, and CellLayerImpl's constructor is
        // private.
        return do_createCellLayer(boxType, errorlistener);
    }


    /**
     * This function can be used in order to start geocontentApi.
     *
     * @param databasePath          : The absolute path where the application can create a database (Internal storage).
     * @param AuthRequestCallback : Listener to get authentication request.
     * @return The  Error Code Enumeration result.
     */
    private native Error do_start(String databasePath, AuthRequestListener AuthRequestCallback);
    private native Error nativeSetAssetManager(AssetManager assetManager);

    @Override
    public Error start(Context androidContext, String basePath, AuthRequestListener AuthRequestCallback) {

        // Checked before any native call so that a null context gives its own code instead of a
        // NullPointerException from getAssets.
        if (androidContext == null) {
            return Error.GEOCONTENT_API_ANDROID_CONTEXT_NOT_SET;
        }

        // The asset manager is passed to native code on every start, even when folder creation
        // below fails and do_start is skipped.
        this.nativeSetAssetManager(androidContext.getAssets());
        // The layout is <basePath>/geocontent/database. With basePath "files" this gives
        // "files/geocontent" and "files/geocontent/database". A null basePath makes File use
        // "geocontent" alone, relative to the working directory.
        File rootFolder = new File(basePath, "geocontent");
        boolean doStart = true;
        // mkdirs returns false when creation fails, and existing folders are left as they are.
        // doStart stays true only if each folder exists or was created.
        if (!rootFolder.exists()) {
            doStart = rootFolder.mkdirs();
        }

        // The database folder is attempted only after the root folder exists.
        if (doStart) {
            File databaseFolder = new File(rootFolder, "database");
            if (!databaseFolder.exists()) {
                doStart = databaseFolder.mkdirs();
            }
        }

        // If either folder is missing, the result is GEOCONTENT_API_ERROR and native start is
        // never called.
        Error result = Error.GEOCONTENT_API_ERROR;

        if (doStart) {
            // Native code receives the absolute path of the geocontent folder, not basePath and
            // not the database folder.
            result = do_start(rootFolder.getAbsolutePath(), AuthRequestCallback);
        }
        return result;
    }


    /**
     * This function can be used in order to tune a LogSeverity Level (Debug/Info/Warning/Error/BugError/Optional/None) under which we do not emit log.
     * 
     * @param verbosity : The maximum log verbosity level.
     */
    private native Error do_setMaxSeverity(LogSeverity verbosity);

    @Override
    public void setMaxSeverity(LogSeverity verbosity) {
        // The Error from native code is discarded because Api declares this method void.
        do_setMaxSeverity(verbosity);
    }


    /**
     * This function must be used in order to update the geocontent current location.
     * @param location : The new location.
     */
    private native Error do_updateLocation(LocationModel location);

    @Override
    public Error updateLocation(LocationModel location) {
        return do_updateLocation(location);
    }

    /**
     * This function can be used in order to delete the given boxcache.
     *
     * @param boxType : The area to be deleted.
     * @return The  Error Code Enumeration result.
     */
    private native Error do_deleteCellLayerCache(int boxType);

    @Override
    public Error deleteCellLayerCache(int boxType) {
        return do_deleteCellLayerCache(boxType);
    }


    /**
     * The following function can be used in order to add a listener focused to the error during the fetch of the content.
     * Once successfully added the listener will receive error without notification type.
     *
     * @param listener : the listener of error.
     * @return The  Error Code Enumeration result.
     */
    private native Error do_addFetchErrorListener(FetchErrorListener listener);

    @Override
    public Error addFetchErrorListener(FetchErrorListener listener) {
        return do_addFetchErrorListener(listener);
    }


    /**
     * This function can be used in order to remove fetch error listener
     *
     * @param listener : the listener to be removed.
     * @return The  Error Code Enumeration result.
     */
    private native Error do_removeFetchErrorListener(FetchErrorListener listener);

    @Override
    public Error removeFetchErrorListener(FetchErrorListener listener) {
        return do_removeFetchErrorListener(listener);
    }

    /**
     * These helpers are not part of Api and are reachable only through the ApiGeoContent type.
     * Each Wrapping method passes a model to native code and returns one of the same type.
     */
    public native CellContent      testCellContentWrapping(CellContent model);
    public native CellLayerConfig testCellLayerConfigWrapping(CellLayerConfig model);
    public native Distance         testDistanceWrapping(Distance model);
    public native Duration         testDurationWrapping(Duration model);
    public native GeoContentAuthToken  testGeoContentAuthTokenWrapping(GeoContentAuthToken model);

    public native void   testAddAuthResultListener(AuthResultEmitter emitter, AuthResultListener listener);
    public native void   testCallAuthRequestListener (AuthRequestListener listener);
    public native void   testCallFetchErrorListener(FetchErrorListener listener, FetchContentError error);
    public native void   testCallDatabaseErrorListener(DatabaseErrorListener listener, DatabaseError error);
    public native void   testCallCellContentListener(CellContentListener listener, List<CellContent> cellContentList, List<String> cellIdList);
    public native void   testCallCellContentResultListener(CellContentResultListener listener, List<CellContent> cellContentList);
}
