package com.fenlerix.coyote.maps.app;

import android.content.Context;

import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

/**
 * Exposes what map code needs from the host application: module factory, services, cache directory
 * and context.
 */
public interface MapApplication {

    /**
     * Get application module factory.
     * @return application module factory
     */
    MapApplicationModuleFactory getModuleFactory();

    /**
     * get service repository.
     * @return service repository
     */
    ServiceRepository getServiceRepository();

    /**
     * Get the navigation environment
     * @return navigation environment
     */
    NavigationEnvironment getNavigationEnvironment();

    /**
     * get application context
     * @return application context
     */
    Context getApplicationContext();

}
