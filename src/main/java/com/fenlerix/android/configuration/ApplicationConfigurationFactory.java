package com.fenlerix.android.configuration;

import app.drawable.DrawableProvider;

import org.koin.core.module.Module;

import java.util.List;

/**
 * What an application brings to the shared start: its Koin modules and its configurations.
 */
public interface ApplicationConfigurationFactory {

    List<Module> getKoinModules();

    CouchbaseConfiguration getCouchbaseConfiguration();

    /**
     * What the engine's host reads from the app.
     */
    AppConfiguration getAppConfiguration();

    /**
     * The app's theme, from its module factory.
     */
    DrawableProvider getThemeViewModel();

    /**
     * The app build's factories for the shared code.
     */
    ApplicationModuleFactory getModuleFactory();
}
