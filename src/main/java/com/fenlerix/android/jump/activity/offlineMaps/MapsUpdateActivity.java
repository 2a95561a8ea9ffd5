/*
 * Hosts the offline maps update screen and serves as its Navigator. The OfflineMapsViewModel is
 * stored in an UpdateViewModel from ViewModelProvider, so it and its handler chain are built only
 * when that holder is empty and survive configuration changes, while the map package controller is
 * recreated on every onCreate. On resume the screen checks for updates and cancels any pending
 * update request, and on pause it requests one again.
 */
package com.fenlerix.android.jump.activity.offlineMaps;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.downloads.OfflineMapsViewModel;
import app.downloads.UpdateViewModel;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

import org.koin.java.KoinJavaComponent;

import app.offlinemaps.ConditionalOfflineMapsHandler;
import app.offlinemaps.Navigator;
import app.offlinemaps.OfflineMapsCallbackRouter;
import app.offlinemaps.OfflineMapsForwarder;

import app.network3.NetworkStateMonitor;

import app.map.offline2.MapManager;
import app.map.offline2.MapOperationListenerAdapter;
import app.map.offline2.MapPackageController;
import app.map.offline2.OfflineMapsPresenter;

public class MapsUpdateActivity extends MenuActivity implements Navigator {
    private MapPackageController mapsPresenter;
    private OfflineMapsViewModel updatePresenter;

    @Override
    public void closeWithResult() {
        // Reports RESULT_OK to the caller, then finishes through the superclass back handling.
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
        CoyoteApplication app = (CoyoteApplication) getApplication();
        MapManager mapManager = KoinJavaComponent.get(MapManager.class);
        // Created on every onCreate, unlike the view model below, which may be reused.
        mapsPresenter = mapManager.createController(new MapOperationListenerAdapter());
        UpdateViewModel updateViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);

        // Empty only the first time this screen's view model store is created; after a rotation
        // the stored model is reused as it is.
        if(updateViewModel.getMapsModel() == null) {
            UpdateMapsService updateMapsService = KoinJavaComponent.get(UpdateMapsService.class);
            NetworkStateMonitor networkStateMonitor = KoinJavaComponent.get(NetworkStateMonitor.class);
            MapDownloaderDialogs dialogs = new MapDownloaderDialogs(this);
            // Calls pass through a handler that checks the network monitor and can show the
            // dialogs, then a router over the dialogs and a forwarder to this controller.
            OfflineMapsCallbackRouter router = new OfflineMapsCallbackRouter(dialogs, new OfflineMapsForwarder(mapsPresenter));
            ConditionalOfflineMapsHandler handler = new ConditionalOfflineMapsHandler(router, networkStateMonitor, dialogs);
            OfflineMapsPresenter mapPresenter = new OfflineMapsPresenter(mapManager);
            updateViewModel.setMapsModel(new OfflineMapsViewModel(updateMapsService, this,  handler, mapPresenter));
        }

        updatePresenter = updateViewModel.getMapsModel();
        // Binds the view to the stored model, whether it is new or reused.
        app.getModuleFactory().getViewModelFactory().createHelpFactory().bindMapsUpdate(this, updatePresenter);
    }

    @Override
    protected void onPause() {
        // Asks for an update as the screen leaves the foreground; onResume cancels the request
        // again.
        updatePresenter.requestUpdate();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks for updates before cancelling the pending request.
        mapsPresenter.checkForUpdates();
        updatePresenter.cancelUpdate();
    }
}
