package com.fenlerix.android.configuration;

import app.alerts.AppModule;

import com.lordevia.application.ASystemVersion;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the engine's host takes from the app: the app's module of controllers, the scope of its
 * long-lived work, the engine's configuration and replication settings, and the app's version.
 */
public interface AppConfiguration {

    AppModule getAppModule();

    CoroutineScope getAppScope();

    ApplicationConfiguration getServiceConfiguration();

    CouchbaseConfiguration getServiceSettings();

    ASystemVersion getSystemVersion();
}
