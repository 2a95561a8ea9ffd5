package app.forecast.road;

import com.fenlerix.libraries.common.observer.Observable;
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel;
import com.fenlerix.libraries.forecast.road.RoadReference;

import java.util.List;

/**
 * Manager providing forecast road events for a road reference.
 */
public interface ForecastRoadManager2 {

    /**
     * Method to start manager with specific road reference.
     * @param roadReference road reference
     */
    void startRoadReference(RoadReference roadReference);

    /**
     * Method to update current road reference.
     * @param roadReference road reference
     */
    void updateRoadReference(RoadReference roadReference);

    /**
     * Method to stop current manager for current road reference.
     */
    void stop();

    /**
     * Method allowing to get computed forecast road model observable.
     * @return model observable containing forecast road alerts.
     */
    Observable<List<ForecastRoadEventModel>> getForecastRoadEventModelListObservable();

}
