/*
 * Resets the app to a first-run state. It first shows a confirmation dialog, then stops any active
 * navigation. Next it clears the destination database, the application data and the ValriLin
 * settings and data, and refreshes the favorites and recent-destination repositories. Last it
 * deletes files on disk. Every service is fetched from the application's service repository cast
 * to MutableServiceRepository. The file pass empties the data folder except a child named "here",
 * and empties the map folder except inside diskcache-v5, where only four named subfolders are
 * deleted.
 */
package com.fenlerix.android.mobile.app.settings;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.settings.Resetter;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.maps.app.MapApplication;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.model.recent.RecentDestinationRepository;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.DestinationManagerAPI;

import fr.rennorex.utils.FileHelper;

import java.io.File;

public class MobileResetter implements Resetter {

    @Override
    public void reset(CoyoteApplication application, DestinationManagerAPI destinationManager) {

        // Show the reset result dialog
        MutableServiceRepository dialogServiceRepository = (MutableServiceRepository) application.getServiceRepository();
        ShutdownService shutdownService = dialogServiceRepository.get(ShutdownService.class);
        // The dialog's timeout is cleared, so it stays up until the user acts, and cancelling it
        // calls ShutdownService.requestStop.
        DialogBuilder dialogBuilder = ((MutableServiceRepository)application.getServiceRepository()).get(DialogService.class).createBuilder();
        dialogBuilder
                .setType(DialogType.VALIDATION)
                .setMessageRes(R.string.settings_successfully_reinitialized)
                .setPositiveButtonTextRes(R.string.close )
                .clearTimeout()
                .setOnCancelAction(shutdownService::requestStop);
        // The dialog is handed over before any of the reset steps below run.
        dialogServiceRepository.get(AsyncActivityOperationService.class).displayDialog(dialogBuilder.create());

        // stop navigation
        MutableServiceRepository serviceRepository = (MutableServiceRepository) application.getServiceRepository() ;
        NavigationStateService navigationStateService = serviceRepository.get(NavigationStateService.class);
        NavigationService navigationService = serviceRepository.get(NavigationService.class);
        // Navigation is stopped before the destination and application data it may use are cleared
        // below.
        if (navigationStateService.getNavigationState() != NavigationState.STOPPED) {
            navigationService.stopNavigation();
        }

        // Remove all destinations from destination lib
        try {
            // A CoyoteNativeLibException from clearing is ignored so that the remaining reset
            // steps still run.
            destinationManager.clearDatabase();
        } catch (CoyoteNativeLibException e) {
            // NOP
        }

        application.resetData();

        // On ValriLin, settings are reset and data cleared before stop is called.
        ValriLin valriLin = application.getValriLin();
        valriLin.resetSettings();
        valriLin.clearData();
        valriLin.stop();

        // Both repositories are refreshed or invalidated only after the clears above have run.
        serviceRepository.get(FavoriteRepository.class).refresh();
        serviceRepository.get(RecentDestinationRepository.class).invalidateCache();


        // delete files from here sdk
        MapApplication mapApplication = (MapApplication)application.getApplicationContext();
        // Both folders are rebuilt as java.io.File from their URIs, because the deletion passes
        // below rely on File.listFiles.
        File mapFolder = new File(mapApplication.getNavigationEnvironment().getMapDataFolder().toURI()) ;
        File mapDataFolder = new File(application.getFileStorage().getDataFolder().toURI()) ;

        // remove application folder except here folder
        File[] mapDataChildFiles = mapDataFolder.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and in that
        // case this pass is skipped.
        if( mapDataChildFiles != null ) {
            for (File child : mapDataChildFiles) {
                // Each direct child, file or folder, is deleted unless its name is exactly "here";
                // the comparison is case-sensitive.
                if (!child.getName().equals("here")) {
                    FileHelper.delete(child);
                }
            }
        }

        // remove map folder content; inside diskcache-v5 only some folders are removed
        File[] mapChildFiles = mapFolder.listFiles();
        if( mapChildFiles != null ) {
            for (File child : mapChildFiles) {
                // Example: given map folder children diskcache-v5 and tiles, tiles is deleted
                // whole, while inside diskcache-v5 only BundleStore, myroute, places and voices
                // are deleted and any other entry stays.
                if (child.getName().equals("diskcache-v5")) {
                    File[] childFiles = child.listFiles();
                    if( childFiles != null ) {
                        for (File cacheChild : childFiles) {
                            if (cacheChild.getName().equals("BundleStore")
                                    || cacheChild.getName().equals("myroute")
                                    || cacheChild.getName().equals("places")
                                    || cacheChild.getName().equals("voices")) {
                                FileHelper.delete(cacheChild);
                            }
                        }
                    }
                } else {
                    FileHelper.delete(child);
                }
            }
        }
    }
}
