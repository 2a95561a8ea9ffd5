package boot;

import android.content.Context;

import app.map.core.MapController;

import com.fenlerix.coyote.services.startup.StartupTask;

import map2.MapComponent;

/**
 * Startup step that starts the map engine: it initializes the map component, unless the map is
 * already ready, and goes on once the component reports that it started.
 */
public final class ServiceStarter implements StartupTask {

    private final Context context;
    private final MapComponent mapComponent;
    private final MapController mapController;

    public ServiceStarter(Context context, MapComponent mapComponent, MapController mapController) {
        this.context = context;
        this.mapComponent = mapComponent;
        this.mapController = mapController;
    }

    @Override
    public void execute(TaskSuccessHandler successHandler, TaskFailureHandler failureHandler) {
        if (mapController.isMapReady()) {
            successHandler.onSuccess();
            return;
        }
        mapComponent.addObserver(new MapComponent.Observer2() {
            @Override
            public void onMapComponentStarted() {
                mapComponent.removeObserver(this);
                successHandler.onSuccess();
            }

            @Override
            public void unregisterNavigationListener() {
            }
        });
        mapComponent.initialize(context);
    }

    @Override
    public String getName() {
        return "Start map engine";
    }
}
