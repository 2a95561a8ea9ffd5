/*
 * Contract for drawing map alerts, where T is the type setGuidanceRoute accepts.
 */
package com.fenlerix.coyote.maps.services.alert;

public interface MapAlertDisplayer<T>{
    void initializeMapAlertDisplay();
    void destroy();
    void setGuidanceRoute(T guidanceDeviation);
    void clearPOIs();
    void pause();
    void resume();
    void setDefaultPoiZIndex(int zIndex);
}
