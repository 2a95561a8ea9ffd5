/*
 * Wires controllers and controller providers into a ControllerManager, building each one from
 * services looked up in the ServiceRepository. registerControllers adds an optional logging
 * controller and then a fixed set of providers, each built with an integer argument.
 * createControllers adds a second set, including a settings tracker built from the alert settings
 * and the tracking service. Several providers receive this factory itself as a constructor
 * argument. createControllers requires the repository to be a MutableServiceRepository.
 */
package com.fenlerix.android.controllers;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CoyoteEnvironment;
import com.fenlerix.android.app.alerting.AppServiceFactory;
import com.fenlerix.android.controllers.settings.DefaultSettingsTrackerController;
import com.fenlerix.android.logger.CoyoteLogger;
import com.fenlerix.android.monitoring.DeviceInfo;
import com.fenlerix.android.parameter.ParameterHandler;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.coyote.services.controller.ControllerManager;
import com.fenlerix.coyote.services.logger.FileWriterLogger;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import providers.AlertEventAlertType;
import providers.DatabaseListenerAction;
import providers.DefaultPositionProcessor;
import providers.DefaultPositioningService;

public class ControllerFactory {

    /**
     * Uses getClass(), so a subclass logs under its own class name.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    public void registerControllers(CoyoteApplication application, ControllerManager controllerManager, ServiceRepository serviceRepository, ParameterHandler parameterHandler, CoyoteEnvironment coyoteEnvironment) {
        // A missing CONFIG_LOG_ACTIVATION parameter counts as false, so logging is opt-in.
        if (parameterHandler.getParameters().getBoolean("CONFIG_LOG_ACTIVATION", false)) {
            // DeviceInfo, FileWriterLogger and SpeedLimitService must already be in the repository
            // when logging is enabled, because they are fetched here.
            controllerManager.addController(new CoyoteLogger(coyoteEnvironment.getDebugPath(), serviceRepository, serviceRepository.get(DeviceInfo.class), serviceRepository.get(FileWriterLogger.class),serviceRepository.get(SpeedLimitService.class)));
        }
        // createControllers adds another DefaultPositioningService with argument 0; this call uses
        // 1.
        controllerManager.addControllerProvider(new DefaultPositioningService(serviceRepository, 1));
        // Nine DatabaseListenerAction providers with arguments 1 to 9 are added in a row here. The
        // one with argument 0 comes later, after the first two alert-type providers.
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 1));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 2));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 3));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 4));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 5));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 6));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 7));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 8));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 9));
        controllerManager.addControllerProvider(new AppServiceFactory(this, application));
        controllerManager.addControllerProvider(new AlertEventAlertType(this, application,serviceRepository, 1));
        controllerManager.addControllerProvider(new AlertEventAlertType(this,application,serviceRepository, 2));
        controllerManager.addControllerProvider(new DatabaseListenerAction(this,serviceRepository, 0));
        controllerManager.addControllerProvider(new AlertEventAlertType(this, application,serviceRepository, 3));
    }

    public void createControllers(ControllerManager controllerManager, CoyoteApplication application, ServiceRepository serviceRepository) {
        logger.debug("createControllers");
        controllerManager.addControllerProvider(new DefaultPositionProcessor(serviceRepository, application, 0));
        controllerManager.addControllerProvider(new AlertEventAlertType(this, application, serviceRepository, 0));
        controllerManager.addControllerProvider(new DefaultPositioningService(serviceRepository, 0));
        // The cast fails with ClassCastException if the caller passes a read-only repository.
        MutableServiceRepository mutableServiceRepository = (MutableServiceRepository)serviceRepository;
        // SettingsConfiguration and TrackingService must be registered before this call, since
        // both are fetched here.
        controllerManager.addController(new DefaultSettingsTrackerController(mutableServiceRepository.get(SettingsConfiguration.class).getAlertSettings(), mutableServiceRepository.get(TrackingService.class)));
        // A second DefaultPositionProcessor, with argument 1, is added after the settings tracker;
        // the first one used 0.
        controllerManager.addControllerProvider(new DefaultPositionProcessor(mutableServiceRepository, application, 1));
    }
}
