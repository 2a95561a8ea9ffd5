package com.fenlerix.coyote.services.settings;

/**
 * Rules a flavour applies to its settings, given by the application module factory. No rule is
 * read from it yet.
 */
public interface SettingsRulesProvider {
}
