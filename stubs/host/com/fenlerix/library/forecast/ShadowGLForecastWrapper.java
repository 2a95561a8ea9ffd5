/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.fenlerix.library.forecast.GLForecastWrapper, the forecast renderer of the engine library
 * (native, not available here). It keeps what the app sets (files, configurations, viewport, alerts
 * to draw, started state) and draws nothing; it has a single zoom level, so zooming in or out stays
 * at level 0.
 */
package com.fenlerix.library.forecast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(GLForecastWrapper.class)
public class ShadowGLForecastWrapper {

    private String filePath;
    private ForecastConfigurationModel configuration;
    private ForecastUIConfigurationModel uiConfiguration;
    private boolean started;
    private float width;
    private float height;
    private List<ForecastAlertData> alerts = new ArrayList<>();

    @Implementation
    protected void initWithFilePath(String filePath, ForecastConfigurationModel configuration, ForecastUIConfigurationModel uiConfiguration) {
        this.filePath = filePath;
        this.configuration = configuration;
        this.uiConfiguration = uiConfiguration;
    }

    @Implementation
    protected void destroy() {
        started = false;
        alerts = new ArrayList<>();
    }

    @Implementation
    protected int getCurrentZoom() {
        return 0;
    }

    @Implementation
    protected int getMaxZoom() {
        return 0;
    }

    @Implementation
    protected void render(float elapsedSeconds) {
    }

    @Implementation
    protected void setForecastConfiguration(ForecastConfigurationModel configuration) {
        this.configuration = configuration;
    }

    @Implementation
    protected void setForecastUIConfiguration(ForecastUIConfigurationModel uiConfiguration) {
        this.uiConfiguration = uiConfiguration;
    }

    @Implementation
    protected void start() {
        started = true;
    }

    @Implementation
    protected void stop() {
        started = false;
    }

    @Implementation
    protected int updateForecastAlerts(List<ForecastAlertData> list) {
        alerts = list == null ? new ArrayList<>() : new ArrayList<>(list);
        return 0;
    }

    @Implementation
    protected void updateViewportSize(float width, float height, float ppi) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected void zoomIn() {
    }

    @Implementation
    protected void zoomOut() {
    }

    public boolean isStarted() {
        return started;
    }

    public List<ForecastAlertData> getAlerts() {
        return new ArrayList<>(alerts);
    }
}
