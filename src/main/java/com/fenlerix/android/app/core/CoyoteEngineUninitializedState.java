/*
 * Engine state before initialization, or after shutdown. Here shutdown does nothing and isReady is
 * false. initialize pulls its collaborators from the service repository and builds a download
 * manager from four downloaders. It then initializes the repository's ValriLin with configuration
 * and a composite lifecycle listener, and binds the parameter handler to the settings. It then
 * announces that the business service started, updates a timestamp, and returns a
 * CoyoteEngineReadyState wrapping the same service.
 */
package com.fenlerix.android.app.core;

import android.app.Application;

import com.lordevia.android.BuildConfigAccessor;
import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.assets.downloader.DownloaderRepositoryService;
import com.fenlerix.android.assets.downloader.MapUpdateDownloader;
import com.fenlerix.android.configuration.GlobalApplicationConfiguration;
import com.fenlerix.android.controllers.download.AlertDatabaseDownloader;
import com.fenlerix.android.controllers.download.ValriLinDownloadManager;
import com.fenlerix.android.controllers.download.SoftwareDownloader;
import com.fenlerix.android.parameter.ParameterHandler;
import com.fenlerix.android.service.download.speedlimit.SpeedLimitPatchDownloaderService;
import com.fenlerix.android.service.services.ServiceLifecycleNotifierService;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.RoadElementService;
import com.fenlerix.coyote.services.offlineMaps.Storage;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.rennorex.util.TimestampUpdater;

import java.util.Arrays;

public class CoyoteEngineUninitializedState implements EngineState {

    /**
     * Null until initialize assigns it. It stays set after initialize returns, so this instance
     * still reports the service even after it has been replaced by a ready state.
     */
    private ValriLin service;

    @Override
    public ValriLin getService() {
        return service;
    }

    @Override
    public EngineState shutdown(ParameterHandler parameterHandler) {
        return this;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public EngineState initialize(ServiceRepository serviceRepository, ParameterHandler parameterHandler, GlobalApplicationConfiguration parameters,
                                  ValriLinLifeCycleListener listener, BuildConfigAccessor buildConfigAccessor,
                                  Application application, ASystemVersion systemVersion) {

        // The repository must really be a MutableServiceRepository; any other implementation
        // causes a ClassCastException here, before anything is initialized.
        MutableServiceRepository repository = (MutableServiceRepository) serviceRepository;
        // create managers
        TelephonyIdProvider telephonyIdProvider = repository.get(TelephonyIdProvider.class);

        // The service is not created here; it is the instance already registered in the
        // repository, and initialize configures it in place.
        ValriLin valriLin = repository.get(ValriLin.class);

        DownloaderRepositoryService downloaderRepositoryService = repository.get(DownloaderRepositoryService.class);
        SoftwareDownloader softwareDownloader = downloaderRepositoryService.getSoftwareDownloader();
        AlertDatabaseDownloader alertDatabaseDownloader = downloaderRepositoryService.getAlertDatabaseDownloader();
        SpeedLimitPatchDownloaderService speedLimitDatabaseDownloader = downloaderRepositoryService.getSpeedLimitPatchDownloader();
        MapUpdateDownloader mapDownloader = downloaderRepositoryService.getMapUpdateDownloader();
        // A new download manager is built on each initialize call. It is also given to the
        // composite listener, where it is registered first, so it receives lifecycle events before
        // the caller's listener.
        ValriLinDownloadManager downloadServiceManager =
                new ValriLinDownloadManager(softwareDownloader, alertDatabaseDownloader, speedLimitDatabaseDownloader, mapDownloader);
        // The same logger is shared by the composite listener and the service itself.
        RemoteDebugLogger remoteDebugLogger = repository.get(RemoteDebugLogger.class);

        // Assigned before valriLin.initialize runs, so getService on this instance returns
        // the service even if initialize throws.
        service = valriLin;

        // initiate coyote service
        valriLin.initialize(
                downloadServiceManager,
                repository.get(CoyoteEnvironment.class),
                parameterHandler.getParameters(),
                parameters.getBusinessConfiguration(),
                telephonyIdProvider,
                parameters.getMapConfiguration(),
                parameters.getSpeedLimitConfiguration(),
                systemVersion,
                new CompositeValriLinLifeCycleListener(Arrays.asList(downloadServiceManager, listener),remoteDebugLogger),
                buildConfigAccessor,
                repository.get(PositioningService.class),
                repository.get(RoadElementService.class),
                application,
                repository.get(Storage.class),
                remoteDebugLogger
        );

        // bind to settings
        SettingsConfiguration settingsConfiguration = repository.get(SettingsConfiguration.class);
        // Binding happens only after the service initialized without throwing. If initialize
        // throws, no binding, start notification or state change happens, and the caller keeps
        // this uninitialized state.
        parameterHandler.bind(settingsConfiguration);

        ServiceLifecycleNotifierService notifierService = repository.get(ServiceLifecycleNotifierService.class);
        // Paired with the notifyStopped call in CoyoteEngineReadyState.shutdown.
        notifierService.notifyStarted(ServiceType.BUSINESS);
        TimestampUpdater.update();
        // The ready state gets the repository too, because its shutdown looks up the notifier
        // there.
        return new CoyoteEngineReadyState(valriLin, repository);
    }
}
