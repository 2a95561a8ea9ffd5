/*
 * Singleton object whose only member is the compile-time constant FACTORY_ID, set to zero.
 */
package com.fenlerix.android.settings.repository

object SettingsFactory {

    const val FACTORY_ID = 0
}
