package app.forecast.road;

import com.fenlerix.android.service.forecast.ForecastLifecycle;
import com.fenlerix.android.service.forecast.ForecastRoadAlertData;

import io.reactivex.Observable;
import java.util.List;

/**
 * Interface representing a source of {@code ForecastRoadAlertData}
 */
public interface ForecastRoadSource extends ForecastLifecycle {
    /**
     * Get the list of events
     * @return the list of events
     */
    List<ForecastRoadAlertData> getEvents();

    /**
     * Observes the source
     * @return an observable containing forecast road updates
     */
    Observable<ForecastRoadModel> observeEvents();
}
