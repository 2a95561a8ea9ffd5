/*
 * Engine state in which the service has not been created yet. Here createEngine resolves the
 * service and its collaborators from Koin and hands them to ValriLin.create together with a
 * ServiceListenerGroup. It then registers the settings repositories with the backup manager,
 * reports BUSINESS creation and returns a DestroyedEngine holding the same service. destroyEngine
 * does nothing in this state, so a destruction that arrives before creation changes nothing.
 */
package app.service;

import android.app.Application;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.AppConfiguration;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.settings.repository.SettingsRepositories;

import app.core.StoragePaths;
import app.map.offline2.MapStorageSizes;
import app.parameters.ParametersBackupManager;
import app.permissions.ServerTimeSync;
import app.position.speed.PositionService;
import app.position.speed.PositionStateSource;
import app.route.RouteController;
import app.service.lifecycle.ServiceStateNotifier;
import download.DownloadController;

import kotlinx.coroutines.CoroutineScope;
import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

import java.util.Arrays;

public final class CreatedEngine implements Engine {

    /**
     * Null until createEngine runs, so getService returns null before creation;
     * ServiceManager.requireService treats that null as an unavailable service.
     */
    private ValriLin service;

    /**
     * There is nothing to tear down before creation, so the same state is returned unchanged.
     */
    @Override
    public final Engine destroyEngine(final ParametersBackupManager backupManager) {
        return this;
    }

    @Override
    public final boolean isDestroyed() {
        return false;
    }

    @Override
    public final ValriLin getService() {
        return this.service;
    }

    /**
     * Resolves the dependencies from Koin, creates the service, registers the backup manager,
     * then announces BUSINESS creation.
     */
    @Override
    public final Engine createEngine(final ParametersBackupManager backupManager, final AppConfiguration configuration, final ServiceListener insecureServiceListener, final CoroutineScope appScope, final Application application, final ASystemVersion systemVersion) {
        LogDelegate.INSTANCE.warn("createEngine");

        // The service is kept in the field because both getService and the DestroyedEngine built
        // below hand out this instance.
        service = KoinJavaComponent.get(ValriLin.class);
        final RouteController routeController = KoinJavaComponent.get(RouteController.class);
        final DownloadController downloadController = KoinJavaComponent.get(DownloadController.class);
        final StoragePaths storagePaths = KoinJavaComponent.get(StoragePaths.class);
        final PositionService positionService = KoinJavaComponent.get(PositionService.class);
        final MapStorageSizes mapStorageSizes = KoinJavaComponent.get(MapStorageSizes.class);
        final SettingsRepositories repositories = KoinJavaComponent.get(SettingsRepositories.class);
        final ServiceStateNotifier notifier = KoinJavaComponent.get(ServiceStateNotifier.class);
        final PositionStateSource positionStateSource = KoinJavaComponent.get(PositionStateSource.class);
        // The group calls the download controller first, then the caller's listener. So the
        // download controller sees each service event before the forwarder that
        // ServiceManager.recreateEngine passes in.
        service.create(downloadController, storagePaths, backupManager.getListener(),configuration.getServiceConfiguration(),
                routeController,
                configuration.getServiceSettings(),
                systemVersion, new ServiceListenerGroup(Arrays.asList(downloadController, insecureServiceListener)), appScope, positionService,positionStateSource, application, mapStorageSizes);
        // Registered only after service.create, which receives the backup manager's listener.
        backupManager.register(repositories);
        // BUSINESS creation is announced only after the service has been created and the
        // repositories registered.
        notifier.onServiceCreated(ServiceType.BUSINESS);
        ServerTimeSync.start();
        // The next state carries the created service, so a later destroyEngine on it destroys this
        // same instance.
        return new DestroyedEngine(this.service);
    }
}
