/*
 * Abstracts key-value storage with typed getters that take a default, generic and string-set
 * writers, removal, and registration of SharedPreferences change listeners, so callers need not
 * hold a SharedPreferences instance themselves.
 */
package com.fenlerix.coyoteInfrastructure.services.sharedpref

import android.content.SharedPreferences

interface SharedPreferencesProvider {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getLong(key : String, defaultValue: Long): Long
    fun getInt(key: String, defaultValue : Int): Int
    fun remove(key: String)
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun <T> put(key: String, value: T)
    fun putStringSet(key: String, value: Set<String>)
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>
    fun getString(key: String, defaultValue: String?): String
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
}
