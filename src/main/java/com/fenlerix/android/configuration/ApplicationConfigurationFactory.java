package com.fenlerix.android.configuration;

import org.koin.core.module.Module;

import java.util.List;

/**
 * What an application brings to the shared start: its own Koin modules, loaded after the core
 * ones.
 */
public interface ApplicationConfigurationFactory {

    List<Module> getKoinModules();
}
