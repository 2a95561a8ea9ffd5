/*
 * Extends AppComponents with getters for a TouchGestureStreams and a MapController.
 */
package map2;

import app.map.MapController;
import app.services.AppComponents;
import app.touch.TouchGestureStreams;

public interface MapFeature extends AppComponents {
    TouchGestureStreams getGestureDispatcher();

    MapController getViewController();
}
