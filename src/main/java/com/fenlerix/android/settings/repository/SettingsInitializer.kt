/*
 * Member-less interface; SettingsConfiguration casts its implementation to
 * DefaultSettingsInitializer.
 */
package com.fenlerix.android.settings.repository

interface SettingsInitializer
