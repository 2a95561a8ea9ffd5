/*
 * Single callback that is told of a change and given a RouteItem.
 */
package app.navigation.events;

import guidance.RouteItem;

public interface RouteListener {

    void notifyChanged(RouteItem routeItem);
}
