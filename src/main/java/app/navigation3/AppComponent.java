/*
 * Gives access to the route registry, the map component and the application context.
 */
package app.navigation3;

import android.content.Context;

import components.ComponentRegistry;

public interface AppComponent {
    ComponentRegistry getRouteComponent();

    MapComponent getMapComponent();

    Context getApplicationContext();
}
