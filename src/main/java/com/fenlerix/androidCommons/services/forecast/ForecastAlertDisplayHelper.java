package com.fenlerix.androidCommons.services.forecast;

import android.graphics.Bitmap;

import com.fenlerix.coyote.model.forecast.NavForecastAlert;
import com.fenlerix.utils.commons.Distance;

import io.reactivex.Single;

import java.util.List;

/**
 * Provides methods to build a Bitmap displaying a list of {@link NavForecastAlert}
 */
public interface ForecastAlertDisplayHelper {

    /**
     * Indicate the view visibility
     * @return true if view is in visible state, false otherwise
     */
    boolean isVisible();

    /**
     * @return current rendering width of the view
     */
    int getWidth();

    /**
     * Set the desired dimensions for the forecast view
     * @param width of the view
     * @param height of the view
     * @param gapHeightBetweenAlerts positive margin between two alerts
     */
    void setDimensions(int width, int height, int gapHeightBetweenAlerts);

    /**
     * @return current rendering height of the view
     */
    int getHeight();

    /**
     * Render the list of alerts into a bitmap, delivered asynchronously.
     */
    Single<Bitmap> renderAlerts(List<NavForecastAlert> alerts, Distance distance);

    /**
     * Converts a distance into a number of pixels.
     * @param distance distance to convert
     * @return the matching size in pixels
     */
    float getPixelsForDistance(Distance distance);

    /**
     * Paired with resume(). This interface defines no effect on renderAlerts results that are
     * still pending.
     */
    void pause();

    /**
     * Undoes pause(). Callers are expected to balance each pause() with a resume().
     */
    void resume();

}
