/*
 * Keeps the current map and a list of lifecycle listeners. notifyMapCreated stores the map and
 * passes it to every registered listener, and notifyMapDestroyed clears it and tells each
 * listener. A listener added while a map is held gets onMapCreated at once, so it does not matter
 * whether it registers before or after the map exists.
 */
package com.fenlerix.coyote.maps.here.services.maplifecycle;

import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMapLifecycleDispatcherService implements MapLifecycleDispatcherService,HereMapLifecycleNotifierService {

    private final List<MapLifecycleListener> listeners = new ArrayList<>();
    private final Logger logger = LoggerFactory.getLogger(HereMapLifecycleDispatcherService.class);

    private Map map = null;

    @Override
    public void notifyMapDestroyed() {
        // Cleared before the listeners run, so a listener added after destruction is not handed
        // the destroyed map.
        this.map = null;
        for (MapLifecycleListener listener: listeners) {
            listener.onMapDestroyed();
        }
    }

    @Override
    public void notifyMapCreated(final Map map) {
        this.map = map;
        for (MapLifecycleListener listener: listeners) {
            listener.onMapCreated(map);
        }
    }

    @Override
    public void addLifecycleListener(MapLifecycleListener listener) {
        // A repeated registration is logged and ignored, so one listener never receives the same
        // event twice.
        if (listeners.contains(listener)) {
            logger.error("MapLifecycleListener already added : " + listener);
            return;
        }
        listeners.add(listener);
        if (map != null) {
            listener.onMapCreated(map);
        }
    }

    @Override
    public void removeLifecycleListener(MapLifecycleListener listener) {
        listeners.remove(listener);
    }
}
