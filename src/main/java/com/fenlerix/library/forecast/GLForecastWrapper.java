/*
 * JNI bridge in which every method is native: GLForecastRenderer calls initWithFilePath in its
 * constructor, updateViewportSize on surface change, start and stop around resume and pause, and
 * render each frame with elapsed seconds.
 */
package com.fenlerix.library.forecast;

import java.util.List;

public class GLForecastWrapper {
    public native void destroy();

    public native int getCurrentZoom();

    public native int getMaxZoom();

    public native void initWithFilePath(String filePath, ForecastConfigurationModel forecastConfigurationModel, ForecastUIConfigurationModel forecastUIConfigurationModel);

    public native void render(float elapsedSeconds);

    public native void setForecastConfiguration(ForecastConfigurationModel forecastConfigurationModel);

    public native void setForecastUIConfiguration(ForecastUIConfigurationModel forecastUIConfigurationModel);

    public native void start();

    public native void stop();

    /**
     * Returns an int that GLForecastRenderer discards.
     */
    public native int updateForecastAlerts(List<ForecastAlertData> list);

    public native void updateViewportSize(float width, float height, float ppi);

    public native void zoomIn();

    public native void zoomOut();
}
