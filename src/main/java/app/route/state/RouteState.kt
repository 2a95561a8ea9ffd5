/*
 * Closed set of route states with exactly two singletons: idle and active.
 */
package app.route.state

sealed class RouteState {
    object IdleState : RouteState()

    object ActiveState : RouteState()

}
