/*
 * Factory that builds a PositionSource bound to the callback that will receive its positions.
 */
package app.positioning.source;

public interface PositionSourceFactory {
    PositionSource createSource(PositionSource.PositionCallback listener);
}
