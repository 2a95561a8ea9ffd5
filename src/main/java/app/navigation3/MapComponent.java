/*
 * Groups map-side dependencies: the input controller config, the map factory, navigation settings,
 * a guidance icon set built per context, and a release hook.
 */
package app.navigation3;

import android.content.Context;

import app.guidance.icons.GuidanceIconSet;
import app.mapobjects.NavigationSettings;

import com.fenlerix.coyote.maps.here.views.map.CoyoteMapFactory;

import config.ConfigProvider;

public interface MapComponent {
    ConfigProvider getMapInputController();

    GuidanceIconSet createRouteCalculator(Context context);

    CoyoteMapFactory getMapFactory();

    NavigationSettings getNavigationSettings();

    void release();
}
