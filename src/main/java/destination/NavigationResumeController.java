/*
 * Keeps the active navigation's destination in a DestinationStore and asks about resuming it once
 * an activity of the provider's class is ready. start registers for navigation updates and, only
 * when a destination is already stored, for activity readiness. A ready activity of that class
 * schedules promptResume every two seconds; promptResume stops the readiness listening and shows
 * the dialog, whose yes runs resumeRoute and no runs cancelResume. Both answers end with the store
 * cleared.
 */
package destination;

import android.app.Activity;

import app.activity.ActivityHost;
import app.concurrent.scheduling.Cancellable;
import app.concurrent.scheduling.TaskScheduler;
import app.measure.Duration2;
import app.navigation.events.NavigationStateListener;
import app.navigation3.DestinationManager;
import com.fenlerix.controller.Controller;

import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.services.destination.Destination;

public final class NavigationResumeController implements Controller, NavigationStateListener, ActivityHost.ActivityReadyListener {
  private Cancellable pendingTask;
  private final ActivityClassProvider activityProvider;
  private final ActivityHost lifecycleTracker;
  private final NavigationService navigationService;
  private final DestinationStore destinationStore;
  private final DestinationManager routeLauncher;
  private final HereNavigationService dialogs;
  private final TaskScheduler scheduler;
  /**
   * Set only after this controller has saved a destination, so an inactive state clears the store
   * just once per session.
   */
  private boolean wasNavigating;

  public NavigationResumeController(NavigationService navigationService, ActivityHost lifecycleTracker, TaskScheduler scheduler, HereNavigationService dialogs, DestinationStore destinationStore, DestinationManager routeLauncher, ActivityClassProvider activityProvider) {
    this.navigationService = navigationService;
    this.lifecycleTracker = lifecycleTracker;
    this.scheduler = scheduler;
    this.dialogs = dialogs;
    this.destinationStore = destinationStore;
    this.routeLauncher = routeLauncher;
    this.activityProvider = activityProvider;
  }

  final void promptResume() {
    Destination savedDestination = destinationStore.getDestination();
    // Unregistering comes first, so a run that finds nothing saved still stops listening for
    // activity readiness.
    lifecycleTracker.unregisterListener(this);
    // With nothing saved no dialog is shown; otherwise dialogs must be a DestinationResumeDialog,
    // as the cast below requires.
    if (savedDestination == null) {
      return;
    }
    ((DestinationResumeDialog) dialogs).showResumeDialog(savedDestination, this::resumeRoute, this::cancelResume);
  }

  @Override
  public final void onActivityReady(Activity activity) {
    Class<?> cls = activity == null ? null : activity.getClass();
    // Every ready activity cancels the earlier prompt task, so at most one is pending.
    Cancellable cancellable = this.pendingTask;
    if (cancellable != null) {
      cancellable.cancel();
      this.pendingTask = null;
    }
    if (cls == activityProvider.getActivityClass()) {
      pendingTask = scheduler.scheduleRepeating(this::promptResume, Duration2.ofSeconds(2L));
    }
  }

  final void resumeRoute() {
    Destination savedDestination = destinationStore.getDestination();
    if (savedDestination != null) {
      routeLauncher.removeDestination(savedDestination);
    }
    destinationStore.clearDestination();
  }

  @Override
  public final void onNavigationStateChanged(NavigationState navigationState) {
    // While navigation is active, each state change saves the service's current destination again;
    // a null destination leaves the store and flag unchanged.
    if (navigationState.isNavigationActive()) {
      Destination currentDestination = navigationService.getDestination();
      if (currentDestination != null) {
        destinationStore.setDestination(currentDestination);
        wasNavigating = true;
        return;
      }
      return;
    }
    // An ERROR state keeps the saved destination.
    if (navigationState != NavigationState.ERROR && wasNavigating) {
      destinationStore.clearDestination();
      wasNavigating = false;
    }
  }

  public final void start() {
    navigationService.addRouteListener(this);
    Destination savedDestination = destinationStore.getDestination();
    if (savedDestination != null) {
      lifecycleTracker.registerListener(this, true);
    }
  }

  final void cancelResume() {
    destinationStore.clearDestination();
  }
}
