package com.fenlerix.coyote.services.forecast;

import com.fenlerix.coyote.model.forecast.NavForecastAlert;
import com.fenlerix.utils.commons.Distance;

/**
 * Controls the forecast window. Opacity applies to the window itself and alpha to all of its
 * elements, and both range from 0 to 1. UI scale and font scale are set separately.
 */
public interface NavForecastInteractionController {

    /**
     * Show forecast window
     */
    void show();

    /**
     * Hide forecast window
     */
    void hide();

    /**
     * Destroy forecast window
     */
    void destroy();

    /**
     * Adds a listener to this service
     */
    void addListener(NavForecastInteractionListener listener);

    /**
     * Set visible distance before events
     *
     * @param visibleDistance the visible distance
     */
    void setDistance(Distance visibleDistance);


    /**
     * Set margins from screen sides.
     */
    void setMargins(int left, int top, int right, int bottom);

    /**
     * Set window opacity.
     *
     * @param opacity Opacity, from 0 to 1.
     */
    void setOpacity(float opacity);

    /**
     * Set global alpha of all elements
     *
     * @param alpha Alpha, from 0 to 1.
     */
    void setAlpha(float alpha);

    /**
     * Set scale for UI elements
     *
     * @param scale the UI scale
     */
    void setScale(float scale);

    /**
     * Set scale of font
     *
     * @param fontScale the font scale
     */
    void setFontScale(float fontScale);

    /**
     * Show a forecast alert event
     *
     * @param forecastAlert      the alert
     * @param osdHidden          should use hidden display mode
     * @param visibilityDistance distance until ahead event should be displayed
     */
    void showAlert(NavForecastAlert forecastAlert, boolean osdHidden, Distance visibilityDistance);

    void start();

    void stop();

    /**
     * Receives render progress, closing, dismissal, size and state updates. onDismissed means an
     * alert finished processing, while onClosed refers to the window itself. onStateChanged
     * reports opacity and UI scale together with the hidden flags.
     */
    interface NavForecastInteractionListener {
        /**
         * Notify rendered frame progress updates.
         *
         * @param distanceSinceLastFrame distance crossed since last frame picture was rendered.
         * @param elapsedTimeSinceLastFrame elapsed time since last frame picture was rendered
         */
        void onProgressUpdated(Distance distanceSinceLastFrame, float elapsedTimeSinceLastFrame);

        /**
         * Notifies that the window has been closed.
         */
        void onClosed();

        /**
         * Called when forecast alert has finished processing and can be dismissed.
         */
        void onDismissed();

        /**
         * Notify when displayed size changes.
         */
        void onSizeChanged(int width, int height, int arrowOffset);

        /**
         * Notify when state has been changed
         * @param isHidden visibility in hidden mode
         * @param autoHideEnabled is awaiting auto hide (automatic)
         * @param opacity window opacity
         * @param uiScale internal scale
         */
        void onStateChanged(boolean isHidden, boolean autoHideEnabled,
                            float opacity, float uiScale);
    }
}
