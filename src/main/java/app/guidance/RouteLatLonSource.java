package app.guidance;

import com.rennorex.location.LatLon;

import io.reactivex.Observable;

import java.util.List;

public interface RouteLatLonSource {
    /**
     * Supplies route points as a list of LatLon wrapped in an Observable.
     */
    Observable<List<LatLon>> getRoutePoints();
}
