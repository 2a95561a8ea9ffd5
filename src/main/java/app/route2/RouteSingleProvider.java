package app.route2;

import androidx.annotation.ColorInt;

import com.here.android.mpa.routing.RouteResult;

import io.reactivex.Single;

import java.util.List;

import map.MapLayer;

/**
 * Turns HERE route results into map layers through an Rx Single. selectedIndex picks the selected
 * route.
 */
public interface RouteSingleProvider {

    /**
     * Create a Rx Single for a route.
     *
     * @param routeResults   List of routes
     * @param selectedIndex  Index of the selected route
     * @param routeColor     Route color to apply
     * @param traveledColor  Past polyline color
     * @return Rx Single
     */
    Single<List<MapLayer<?>>> createRouteSingle(List<? extends RouteResult> routeResults,
                                                int selectedIndex,
                                                @ColorInt int routeColor,
                                                @ColorInt int traveledColor);
}
