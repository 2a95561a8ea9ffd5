/*
 * Marker types for a sample source and its callback, with no declared methods.
 */
package app.position.speed;

public interface PositionSourceRegistry {

    interface ProviderCallback {
    }
}
