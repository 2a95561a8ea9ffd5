package com.fenlerix.android.settings.repository;

/**
 * Marker interface for the object managing the SettingsRepositories;
 * it is expected to be a SettingsDefaultsApplier.
 */
public interface SettingsRepositoryOwner {
}
