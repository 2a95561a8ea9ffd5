/*
 * Declares an empty singleton object that holds no keys or members.
 */
package com.fenlerix.android.settings.repository

object SettingsKeys
