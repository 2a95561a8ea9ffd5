/*
 * Launches the car app from an incoming intent, and forceStart requests a launch regardless of
 * other conditions.
 */
package com.fenlerix.android.automotive.androidauto.data.app

import android.content.Intent

interface AndroidAutoAppStarter {
    fun startCarApp(intent: Intent, forceStart: Boolean)
}
