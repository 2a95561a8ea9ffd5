package com.fenlerix.coyote.services.settings;

/**
 * The settings rules of the mobile and navigation flavours: they add no rule of their own.
 */
public class DefaultSettingsRulesProvider implements SettingsRulesProvider {
}
