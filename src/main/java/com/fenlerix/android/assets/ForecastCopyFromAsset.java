/*
 * Startup task that gathers every name listed under the forecastData shaders, fonts and textures
 * asset folders and passes them in one batch to SDCardInitialization.copyAssetFiles. Each entry is
 * sent to the storage directory that matches its folder. The boolean that copy call returns
 * decides whether the success handler or the failure handler is called.
 */
package com.fenlerix.android.assets;

import com.fenlerix.android.SDCardInitialization;
import com.fenlerix.android.app.AppInitializer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.services.startup.StartupTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ForecastCopyFromAsset implements StartupTask {

    private final CoyoteApplication application;

    public ForecastCopyFromAsset(CoyoteApplication application) {
        this.application = application;
    }

    @Override
    public void execute(TaskSuccessHandler successHandler, TaskFailureHandler failureHandler) {

        final ArrayList<SDCardInitialization.AssetFileToCopy> toCopy = new ArrayList<>();

        // The storage paths object is cast to AppInitializer to reach the per-type directories, so
        // a different implementation would throw ClassCastException here.
        final File destShaders = ((AppInitializer) application.getStoragePaths()).getShadersDirectory();
        final File destFonts = ((AppInitializer) application.getStoragePaths()).getFontsDirectory();
        final File destTexture = ((AppInitializer) application.getStoragePaths()).getTexturesDirectory();

        // Each list starts empty, so an IOException while listing a folder leaves nothing to copy
        // for that folder instead of a null array in the loops below, and the task still goes on
        // to the copy step.
        String[] listShaders = {};
        try {
            listShaders = application.getAssets().list("forecastData/shaders");
        } catch (IOException e) {
            e.printStackTrace();
        }

        String[] listFonts = {};
        try {
            listFonts = application.getAssets().list("forecastData/fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        String[] listTextures = {};
        try {
            listTextures = application.getAssets().list("forecastData/textures");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each entry pairs a listed name with the asset folder it came from, so the copy reads
        // from the same folder it was listed in.
        for(String filename: listShaders) {
            toCopy.add(new SDCardInitialization.AssetFileToCopy(filename, "forecastData/shaders", destShaders));
        }

        for(String filename: listFonts){
            toCopy.add(new SDCardInitialization.AssetFileToCopy(filename, "forecastData/fonts", destFonts));
        }

        for(String fileName: listTextures){
            toCopy.add(new SDCardInitialization.AssetFileToCopy(fileName,"forecastData/textures",destTexture));
        }

        // Only a failed batch copy is reported, as StartupTaskErrorType.OTHER; listing errors
        // above never call the failure handler.
        if(SDCardInitialization.copyAssetFiles(application, toCopy)) {
            successHandler.onSuccess();
        } else {
            failureHandler.onFailure(StartupTaskErrorType.OTHER);
        }
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
