/*
 * Lifecycle and content contract for a map alert display, parameterized by the route type T.
 */
package app.map.display;

public interface MapAlertDisplay<T> {
    void initializeMapAlertDisplay();

    void setDetailRoute(T route);

    void setDefaultPoiZIndex(int zIndex);

    void resume();

    void pause();

    void clearPOIs();

    void destroy();
}
