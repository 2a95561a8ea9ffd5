/*
 * Task that builds a new OperatorServicesController on each execute. It uses the application, cast
 * to ICoyoteNewApplication, and the looper thread held here. Ten services are resolved from Koin
 * at call time, among them navigation state, operator, position, thread dispatcher, distance
 * throttle, foreground notification and tracking.
 */
package app.factories;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

import app.distance.throttle.DistanceThrottle;
import app.looper.ServiceLooperThread;
import app.navigation.events.NavigationStateProvider;
import app.navigation.events.ProgressListener;
import app.notification.ForegroundNotificationService;
import app.observable.BooleanSource;
import app.position.PositionPublisher;
import app.position.speed.PositionService;
import tracking.TrackingService;
import asset.copy.ActionTask;

import org.koin.java.KoinJavaComponent;

public final class OperatorServicesFactory implements ActionTask {
    public final CoyoteApplication application;
    public final ServiceLooperThread dependency;
    public final JumpModule module;

    /**
     * Only the application and looper thread are fixed at construction. Every service is resolved
     * per execute, so Koin registrations only need to exist by then.
     */
    public OperatorServicesFactory(JumpModule jumpModule, CoyoteApplication coyoteApplication, ServiceLooperThread serviceLooperThread) {
        this.module = jumpModule;
        this.application = coyoteApplication;
        this.dependency = serviceLooperThread;
    }

    @Override
    public final Object execute() {
        // Throws ClassCastException if the application does not also implement
        // ICoyoteNewApplication, before any Koin lookup runs.
        ICoyoteNewApplication coyoteApplication = (ICoyoteNewApplication) this.application;
        NavigationStateProvider navigationStateProvider = (NavigationStateProvider) KoinJavaComponent.get(NavigationStateProvider.class);
        ProgressListener progressListener = (ProgressListener) KoinJavaComponent.get(ProgressListener.class);
        OperatorService operatorService = (OperatorService) KoinJavaComponent.get(OperatorService.class);
        PositionService positionService = (PositionService) KoinJavaComponent.get(PositionService.class);
        BooleanSource booleanSource = (BooleanSource) KoinJavaComponent.get(BooleanSource.class);
        PositionPublisher positionPublisher = (PositionPublisher) KoinJavaComponent.get(PositionPublisher.class);
        ThreadDispatcherService threadDispatcherService = (ThreadDispatcherService) KoinJavaComponent.get(ThreadDispatcherService.class);
        DistanceThrottle distanceThrottle = (DistanceThrottle) KoinJavaComponent.get(DistanceThrottle.class);
        ForegroundNotificationService foregroundNotificationService = (ForegroundNotificationService) KoinJavaComponent.get(ForegroundNotificationService.class);
        TrackingService trackingService = (TrackingService) KoinJavaComponent.get(TrackingService.class);
        // Argument order differs from lookup order. For example, positionService comes second and
        // the looper thread third, so keep it aligned with the constructor when editing.
        return new OperatorServicesController(coyoteApplication, positionService, this.dependency, booleanSource, operatorService, navigationStateProvider, progressListener, positionPublisher, threadDispatcherService, distanceThrottle, foregroundNotificationService, trackingService);
    }
}
