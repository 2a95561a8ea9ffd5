package app.guidance;

import com.rennorex.location.LatLon;

import io.reactivex.m_2;

import java.util.List;

public interface RouteLatLonSource {
    /**
     * Supplies route points as a list of LatLon wrapped in an m_2.
     */
    m_2<List<LatLon>> getRoutePoints();
}
