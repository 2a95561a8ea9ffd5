/*
 * Each transition method returns the CoyoteEngineState to continue with, so a holder should keep
 * the returned object rather than assume the receiver changed in place. initialize receives the
 * service repository, parameter handler, configuration, lifecycle listener, build variant,
 * application and system version in one call. isStarted and getService report what the current
 * state offers.
 */
package com.fenlerix.android.app.core;

import android.app.Application;

import com.lordevia.android.BuildConfigAccessor;
import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.GlobalApplicationConfiguration;
import com.fenlerix.android.parameter.ParameterHandler;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

/**
 * State pattern of CoyoteEngine.
 *
 */
interface CoyoteEngineState {

    CoyoteEngineState withParameterHandler(ParameterHandler parameterHandler);

    CoyoteEngineState initialize(
            ServiceRepository serviceRepository,
            ParameterHandler parameterHandler,
            GlobalApplicationConfiguration cfg,
            ValriLinLifeCycleListener serviceLifeCycleListener,
            BuildConfigAccessor selectedVariant,
            Application application,
            ASystemVersion asystemVersion);

    boolean isStarted();

    ValriLin getService();
}
