/*
 * Tracks network state and the current route around the map engine's reroute callbacks, reporting
 * REROUTING, RUNNING or REROUTING_NO_NETWORK through the NavigationStateProvider. When a reroute
 * ends with an error it marks the failure and calls onResume, which restarts guidance on the
 * current route if connected and otherwise reports no network. While the failure stays marked,
 * each new route restarts guidance too; STOPPED and onRouteUpdated clear the mark. The constructor
 * attaches the controller to the map holder and map engine, and a map engine error detaches it.
 */
package reroute;

import app.map.core.MapController;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.network3.NetworkStateMonitor;
import app.routes.listeners.RouteListener;
import listener.EventHandler;
import listener.Lifecycle2;
import log.LogDelegate;
import map2.MapComponent;
import mapengine.AlertRouteProvider;
import maplisteners.RouteSelectionListener;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutingError;

import java.lang.ref.WeakReference;

public final class RerouteController extends NavigationManager.RerouteListener implements Lifecycle2, AlertRouteProvider, MapComponent.Observer2, EventHandler, NetworkStateMonitor.NetworkChangeListener, NavigationStateListener, RouteSelectionListener {
  /**
   * Last value from onConnectionChanged; it starts false, so the first connected report counts as
   * a change.
   */
  private boolean networkAvailable;
  /**
   * Latest route from onRouteChanged, possibly null; onResume restarts guidance on it.
   */
  private Route currentRoute;
  private final NetworkStateMonitor networkMonitor;
  private final NavigationStateProvider stateReporter;
  private final RouteListener errorHandler;
  private final MapController mapEngine;
  private final MapComponent<Map> mapHolder;
  private boolean rerouteFailed;

  public RerouteController(NavigationStateProvider stateReporter, NetworkStateMonitor networkMonitor, RouteListener errorHandler, MapController mapEngine, MapComponent<Map> mapHolder) {
    this.stateReporter = stateReporter;
    this.networkMonitor = networkMonitor;
    this.errorHandler = errorHandler;
    this.mapEngine = mapEngine;
    this.mapHolder = mapHolder;
    this.mapHolder.addObserver(this);
    this.mapEngine.attach(this);
  }

  @Override
  public final void onConnectionChanged(boolean isConnected) {
    if (isConnected != this.networkAvailable) {
      this.networkAvailable = isConnected;
      NavigationState navigationState = NavigationState.REROUTING_NO_NETWORK;
    }
  }

  @Override
  public final void unregisterNavigationListener() {
    stateReporter.addStateListener(this);
    mapHolder.removeObserver(this);
    networkMonitor.removeNetworkChangeListener(this);
    errorHandler.onRouteUpdated2(this);
  }

  @Override
  public final void onRouteChanged(Route route) {
    currentRoute = route;
    if (rerouteFailed && route != null) {
      // Starting the guidance again on the route makes the engine reroute from where the car is.
      NavigationManager.getInstance().startNavigation(route);
    }
  }

  @Override
  public final void registerNavigationListener() {
    // The engine is given only a weak reference, so its registration does not keep this controller
    // alive.
    NavigationManager.getInstance().addRerouteListener(new WeakReference<>(this));
    stateReporter.removeStateListener(this);
    networkMonitor.addNetworkChangeListener(this);
    errorHandler.onRouteSelected(this);
  }

  @Override
  public final void onResume() {
    // The monitor is queried directly rather than networkAvailable, so the retry uses the current
    // connection state.
    if (networkMonitor.isConnected()) {
      Route current = currentRoute;
      if (current != null) {
        // Restarting guidance on the stored route is the retry; with no route yet, nothing
        // happens.
        NavigationManager.getInstance().startNavigation(current);
      }
    } else {
      stateReporter.setState(NavigationState.REROUTING_NO_NETWORK);
    }
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void onMapEngineError(MapEngineError error) {
    // Undoes both registrations the constructor made.
    mapHolder.removeObserver(this);
    mapEngine.detach(this);
  }

  @Override
  public final void unregister() {
    // Removes the engine reroute listener and the network listener that registerNavigationListener
    // added.
    NavigationManager.getInstance().removeRerouteListener(this);
    networkMonitor.removeNetworkChangeListener(this);
  }

  @Override
  public final void onNetworkTypeChanged(int networkType) {
  }

  @Override
  public final void onNavigationStateChanged(NavigationState navigationState) {
    // Stopping navigation forgets an earlier reroute failure, so a later onRouteChanged does not
    // retry.
    if (navigationState == NavigationState.STOPPED) {
      rerouteFailed = false;
    }
  }

  @Override
  public final void onRerouteBegin() {
    LogDelegate.INSTANCE.warn("onRerouteBegin");
    // Each reroute start reports REROUTING; a successful end then reports RUNNING.
    stateReporter.setState(NavigationState.REROUTING);
  }

  @Override
  public final void onRerouteEnd(RouteResult routeResult, RoutingError routingError) {
    if (routingError == RoutingError.NONE) {
      // routeResult is used only for its hash in this log line.
      LogDelegate.INSTANCE.warn("onRerouteEnd : " + routeResult.hashCode());
      stateReporter.setState(NavigationState.RUNNING);
    } else {
      LogDelegate.INSTANCE.warn("onRerouteFailed");
      // The flag is set before onResume. onResume retries at once when connected, and
      // onRouteChanged retries later for the next route.
      rerouteFailed = true;
      onResume();
    }
  }

  @Override
  public final void onMapComponentStarted() {
  }

  @Override
  public final void onRouteUpdated(Object obj) {
    // Clearing the flag stops onRouteChanged from requesting another reroute.
    rerouteFailed = false;
  }
}
