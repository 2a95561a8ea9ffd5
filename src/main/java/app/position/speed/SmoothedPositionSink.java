package app.position.speed;

import app.measure.Speed2;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * Interface de consommation de la position lissée dans le pipeline de position.
 */
@FunctionalInterface
public interface SmoothedPositionSink {

    /**
     * Called once per second from the smoother's background refresh. The speed may be -1 km/h.
     */
    void publish(
            DynamicMapPosition position,
            DynamicMapPosition rawPosition,
            RawPositionDispatcher consumer,
            Speed2 speed
    );
}
