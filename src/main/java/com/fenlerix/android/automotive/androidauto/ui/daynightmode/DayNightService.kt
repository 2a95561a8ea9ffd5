/*
 * Exposes whether night mode is currently active as a read-only flag.
 */
package com.fenlerix.android.automotive.androidauto.ui.daynightmode

interface DayNightService {
    val isNightMode: Boolean
}
