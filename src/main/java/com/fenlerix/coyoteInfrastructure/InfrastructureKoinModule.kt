/*
 * Builds a Koin module that binds five interface types to singletons, each created on first
 * request. Two bindings resolve other bindings through get, so those dependencies must stay
 * registered in the same graph.
 */
package com.fenlerix.coyoteInfrastructure

import alerting.AlertingDataSource
import alerting.NotificationGenerator
import alerting.SensorAlertingDataSource
import sensor.SensorConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import app.network3.ConnectivityMonitor
import app.network3.NetworkModule
import app.network3.NetworkModuleImpl
import app.network3.NetworkStateMonitor
import app.concurrent.scheduling.HandlerTaskScheduler
import app.concurrent.scheduling.TaskScheduler

val infrastructureModule = module {
    // Needs Koin to be started with an Android application context.
    single<NetworkStateMonitor> {
        ConnectivityMonitor(androidApplication())
    }
    single<TaskScheduler> {
        HandlerTaskScheduler()
    }

    // A NotificationGenerator answers every request for SensorConfig.
    single<SensorConfig> {
        NotificationGenerator()
    }
    single<AlertingDataSource> {
        SensorAlertingDataSource(get<SensorConfig>())
    }

    single<NetworkModule> {
        NetworkModuleImpl(get<NetworkStateMonitor>())
    }
}
