package mapmodel;

import app.overlay.MapOverlay;

/**
 * A 3D model shown on the map (the car position arrow), wrapping the engine's own model object.
 *
 * @param <T> the engine's model type
 */
public interface MapModel<T> extends MapOverlay {
    T getCCPModel();
}
