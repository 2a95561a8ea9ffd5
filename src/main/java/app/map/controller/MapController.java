/*
 * Lifecycle contract for a map: start, apply a configuration, switch night mode, pause, resume and
 * destroy.
 */
package app.map.controller;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

public interface MapController {

    void onStart();

    void applyConfiguration(MapConfiguration configuration);

    void setNightMode(boolean nightMode);

    void destroy();

    void pause();

    void resume();

}
