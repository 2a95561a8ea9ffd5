/*
 * Hosts the offline maps download screen and serves as its Navigator. onCreate builds a page model
 * that measures disk space under the storage directory, registers it with the shared MapManager,
 * and wraps the package controller in a forwarder, router, network-conditional handler and
 * update-availability handler that feed the view model. Errors arrive through an
 * OfflineMapsErrorHandler whose listener is attached only while the screen is resumed and shows
 * one error dialog at a time. The selected package id is saved across recreation, and the back key
 * goes to the view model.
 */
package com.fenlerix.android.jump.activity.offlineMaps;

import android.content.Context;
import android.os.Bundle;

import app.downloads.DiskSpaceInfo;
import app.downloads.MapPackageItem;
import app.downloads.OfflineMapsDownloadViewModel;

import com.fenlerix.android.app.AppInitializer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.pages.OfflineMapsDownloadPageModel;
import com.fenlerix.coyote.pages.PageId;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

import dialog.DialogHost;

import app.offlinemaps.ConditionalOfflineMapsHandler;
import app.offlinemaps.ErrorMessageListener;
import app.offlinemaps.ErrorPageNavigator;
import app.offlinemaps.Navigator;
import app.offlinemaps.OfflineMapsCallbackRouter;
import app.offlinemaps.OfflineMapsErrorHandler;
import app.offlinemaps.OfflineMapsForwarder;
import app.offlinemaps.UpdateAvailabilityHandler;

import app.network3.NetworkStateMonitor;

import app.offline.OfflineMapsErrorMessageProvider;

import app.map.offline2.MapManager;
import app.map.offline2.MapPackageController;

import org.koin.java.KoinJavaComponent;

import app.activityrequest.RequestDispatcher;

import dialog.DialogBuilder;

public class OfflineMapsDownloaderActivity extends MenuActivity implements Navigator {
    /**
     * Created with the activity and reused across pause and resume, so its shown flag persists
     * between registrations.
     */
    private final ErrorMessageListener errorListener = new DownloadErrorListener();
    private OfflineMapsDownloadViewModel downloadPresenter;
    private OfflineMapsErrorHandler downloadNotifier;
    private MapManager mapManager;
    private OfflineMapsDownloadPageModel pageModel;

    @Override
    public void closeWithResult() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void openHome() {
        JumpActivityHandler handler = KoinJavaComponent.get(JumpActivityHandler.class);
        handler.openHome(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoyoteApplication application = (CoyoteApplication) getApplication();
        Context context = getApplicationContext();
        OfflineMapsErrorMessageProvider notifierFactory = new OfflineMapsErrorMessageProvider(context);
        ErrorPageNavigator navigator = KoinJavaComponent.get(ErrorPageNavigator.class);
        // Errors are tagged with the download page id and routed through the Koin
        // ErrorPageNavigator.
        downloadNotifier = new OfflineMapsErrorHandler(navigator, notifierFactory, PageId.OfflineMapsDownload);
        String rootPath = ((AppInitializer) application.getStoragePaths()).getStorageDirectory().getAbsolutePath();
        // The older settings module was reloaded here; the SettingsRepositories read the shared
        // preferences on each get, so there is nothing to reload.
        // Disk space is measured on the app's storage directory.
        DiskSpaceInfo spaceInfo = new DiskSpaceInfo(rootPath, false);
        OfflineMapsDownloadPageModel model = new OfflineMapsDownloadPageModel(spaceInfo);
        model.setErrorListener(downloadNotifier);
        mapManager = KoinJavaComponent.get(MapManager.class);
        // The model listens to both the controller and the MapManager; the MapManager registration
        // is undone only in onDestroy.
        MapPackageController mapsPresenter = mapManager.createController(model);
        mapManager.addListener(model);
        pageModel = model;
        NetworkStateMonitor networkStateMonitor = KoinJavaComponent.get(NetworkStateMonitor.class);
        UpdateMapsService updateMapsService = KoinJavaComponent.get(UpdateMapsService.class);
        MapDownloaderDialogs dialogs = new MapDownloaderDialogs(this);
        OfflineMapsForwarder forwarder = new OfflineMapsForwarder(mapsPresenter);
        OfflineMapsCallbackRouter router = new OfflineMapsCallbackRouter(dialogs, forwarder);
        ConditionalOfflineMapsHandler conditionalHandler = new ConditionalOfflineMapsHandler(router, networkStateMonitor, dialogs);
        // Outermost handler: it wraps the network-conditional chain with the update service and
        // the dialogs.
        UpdateAvailabilityHandler handler = new UpdateAvailabilityHandler(conditionalHandler, updateMapsService, dialogs);
        downloadPresenter = new OfflineMapsDownloadViewModel(model, this, handler);
        application.getModuleFactory().getViewModelFactory().createHelpFactory().bindDownloaderPage(this, downloadPresenter);

        // Asks the controller for the package list before any saved selection is restored below.
        mapsPresenter.getAvailablePackages();

        if(savedInstanceState != null) {
            // -1 means no selection, both as the default for a missing key and as the value saved
            // with none selected; a saved 7 reselects package 7, and a saved -1 is ignored.
            int selectedPackageId = savedInstanceState.getInt(OfflineMapsDownloaderActivity.SERIALIZED_ACTIVE_MAP_PACKAGE_ID_KEY, -1);
            if(selectedPackageId != -1) {
                downloadPresenter.selectPackageById(selectedPackageId);
            }
        }
    }

    @Override
    protected void onPause() {
        // Detached while paused, so error dialogs are not queued for a screen in the background;
        // onResume attaches it again.
        downloadNotifier.unregisterListener(errorListener);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        downloadNotifier.registerListener(errorListener);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that follows an onCreate which stopped before these
        // fields were set.
        if (mapManager != null && pageModel != null) {
            mapManager.removeListener(pageModel);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MapPackageItem item = downloadPresenter.getSelectedItem();
        // Writes -1 when nothing is selected, matching the check in onCreate.
        outState.putInt(OfflineMapsDownloaderActivity.SERIALIZED_ACTIVE_MAP_PACKAGE_ID_KEY, item == null ? -1 : item.getMapPackage().getId());
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the view model decides, and closeWithResult calls
        // the superclass handler to finish.
        downloadPresenter.navigateUp();
    }

    /**
     * Bundle key for the selected map package id.
     */
    static final String SERIALIZED_ACTIVE_MAP_PACKAGE_ID_KEY = "SERIALIZED_ACTIVE_MAP_PACKAGE_ID_KEY";

    /**
     * Shows download errors as a single error dialog whose only button leaves the screen.
     */
    final class DownloadErrorListener implements ErrorMessageListener {
        /**
         * True from the first error shown until its dialog is closed; messages arriving meanwhile
         * are dropped.
         */
        private boolean errorShown;

        @Override
        public final void onErrorMessage(String errorMessage) {
            if (!errorShown) {
                errorShown = true;
                RequestDispatcher dispatcher = KoinJavaComponent.get(RequestDispatcher.class);
                DialogHost dialogHost = KoinJavaComponent.get(DialogHost.class);
                DialogBuilder builder = dialogHost.getDialogBuilder();
                // Only a negative button is set, and it calls back through DismissDownloaderAction
                // into closeDownloader.
                builder.setMessage(errorMessage)
                        .setNegativeButton("close_button", new DismissDownloaderAction(this))
                        .setType(DialogType.ERROR)
                        .setAnimated();
                dispatcher.enqueueDialog(builder.create());
            }
        }

        public void closeDownloader() {
            // Cleared before navigating so a later error can show a new dialog; the call goes
            // through the overridden onBackPressed and so through the view model.
            errorShown = false;
            OfflineMapsDownloaderActivity.this.onBackPressed();
        }
    }
}
