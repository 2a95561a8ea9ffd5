/*
 * Declares an empty class with no properties, methods or behaviour.
 */
package com.fenlerix.android.settings.repository

class SampleSettingsRepository
