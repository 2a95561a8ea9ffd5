/*
 * Lifecycle contract for map managers: initialize with a context, later release; mapManagers may
 * be null.
 */
package com.fenlerix.android.automotive.androidauto.ui.map

import android.content.Context

interface AndroidAutoMapManagersHandler {
    fun initialize(context: Context)
    fun release()
    val mapManagers: AndroidAutoMapManagers?
}
