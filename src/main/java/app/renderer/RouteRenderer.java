/*
 * Renderer for a route display with show, hide, start, stop and reset, plus setters for scale,
 * opacity, rotation and background colour.
 */
package app.renderer;

import app.measure.Distance2;
import forecast.ForecastAlert;

public interface RouteRenderer {
    void reset();

    void setBackgroundColor(final int red, final int green, final int blue);

    void setListener(final RenderingListener listener);

    void destroy();

    void setScale(float scale);

    void setOpacity(float opacity);

    void setStyle(Distance2 distance2);

    void hide();

    void show();

    void setRotation(float rotation);

    void setRoute(ForecastAlert forecastAlert, Distance2 distance2);

    void start();

    void stop();

    /**
     * Declares no methods, so setListener accepts any implementation.
     */
    interface RenderingListener {
    }
}
