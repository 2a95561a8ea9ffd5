/*
 * Declares the contract for a presenter of an alert list: attaching a view, loading, clearing,
 * updating, inserting, appending and replacing alerts, plus pause, resume and destroy phases.
 */
package app.alerts.list;

import app.navigation.state.NavigationState2;
import map.MapLayer;

import java.util.List;

public interface AlertListPresenter {
    void destroy();

    void attachView(AlertListView alertView);

    void clearAlerts();

    void loadAlerts();

    void updateAlerts(int totalLength, List<NavigationState2> alertViewModel);

    void insertAlerts(int fromIndex, List<NavigationState2> holder);

    int appendAlerts(List<MapLayer> elements);

    boolean replaceAlerts(int size, List<NavigationState2> alerts);

    void pause();

    void resume();

    /**
     * Callback the presenter uses on its attached view, passing an int route kind.
     */
    interface AlertListView {
        void selectRouteOption(int kind);
    }
}
