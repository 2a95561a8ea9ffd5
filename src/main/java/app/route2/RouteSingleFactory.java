/*
 * Creates an RxJava Single that builds the route layers with a RoutePolylineBuilder.
 */
package app.route2;

import androidx.annotation.ColorInt;

import com.here.android.mpa.routing.RouteResult;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.Single;

import java.util.List;

import map.MapLayer;

public final class RouteSingleFactory implements RouteSingleProvider {
    @Override
    public Single<List<MapLayer<?>>> createRouteSingle(List<? extends RouteResult> routeResults,
                                                       int selectedPosition,
                                                       @ColorInt int routeColor,
                                                       @ColorInt int traveledColor) {
        // SingleCreate runs the builder's subscribe for each subscriber, so each subscription
        // builds its own layers from the given routes, index and colours.
        return new SingleCreate<>(new RoutePolylineBuilder(routeResults, selectedPosition, routeColor, traveledColor));
    }
}
