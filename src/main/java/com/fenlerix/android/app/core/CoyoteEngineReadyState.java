/*
 * Engine state after a successful initialization, holding the initialized service and the
 * repository it came from. Calling initialize again does nothing and returns this same state.
 * shutdown tells the lifecycle notifier that the business service stopped, unbinds parameters,
 * destroys the service, and returns a fresh uninitialized state. That reverses, in order, the bind
 * and start notification done by CoyoteEngineUninitializedState.initialize.
 */
package com.fenlerix.android.app.core;

import android.app.Application;

import com.lordevia.android.BuildConfigAccessor;
import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.GlobalApplicationConfiguration;
import com.fenlerix.android.parameter.ParameterHandler;
import com.fenlerix.android.service.services.ServiceLifecycleNotifierService;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

public class CoyoteEngineReadyState implements EngineState {

    private ValriLin service;
    private final ServiceRepository repository;

    /*package-protected*/ CoyoteEngineReadyState(ValriLin valriLin, ServiceRepository repository) {
        this.service = valriLin;
        this.repository = repository;
    }

    @Override
    public ValriLin getService() {
        return service;
    }

    @Override
    public EngineState shutdown(ParameterHandler parameterHandler) {
        // The notifier is fetched at shutdown time, so the repository must still hold it then.
        ServiceLifecycleNotifierService notifierService = repository.get(ServiceLifecycleNotifierService.class);
        // Observers are told of the stop before the parameters are unbound and the service is
        // destroyed.
        notifierService.notifyStopped(ServiceType.BUSINESS);

        parameterHandler.unbind();
        service.destroy();
        // The returned state has no service yet, so its getService returns null until it is
        // initialized again.
        return new CoyoteEngineUninitializedState();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public EngineState initialize(ServiceRepository serviceRepository, ParameterHandler parameterHandler, GlobalApplicationConfiguration parameters, ValriLinLifeCycleListener listener, BuildConfigAccessor buildConfigAccessor, Application application, ASystemVersion systemVersion) {
        return this;
    }
}
