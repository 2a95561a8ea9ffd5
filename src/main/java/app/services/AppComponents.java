/*
 * Hands out five app components by type: a MapPopupRenderer, a CCPDisplayer, a MapAlertDisplay, a
 * MapViewController and a CameraController.
 */
package app.services;

import app.map.camera2.CCPDisplayer;
import app.map.display.MapAlertDisplay;
import app.mappopup.MapPopupRenderer;
import app.mapcontrol.MapViewController;
import app.map.camera.CameraController;

public interface AppComponents {
    MapPopupRenderer getMapService();

    CCPDisplayer getSettingsService();

    MapAlertDisplay<?> getHistoryService();

    MapViewController getAlertService();

    CameraController getNavigationService();

}
