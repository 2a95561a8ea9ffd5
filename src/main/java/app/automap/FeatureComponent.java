/*
 * Application components extended with access to the map focus controller.
 */
package app.automap;

import app.map.controller.MapFocusController;
import app.services.AppComponents;

public interface FeatureComponent extends AppComponents {
  MapFocusController getNavigator();
}
