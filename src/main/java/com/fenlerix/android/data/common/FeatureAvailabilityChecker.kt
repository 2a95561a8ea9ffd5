/*
 * Turns a feature on by comparing its activation version with the running app version, and keeps
 * it off when there is none.
 */
package com.fenlerix.android.data.common

import app.util.Version

fun isFeatureEnabled(featureVersion: String?, currentVersion: String): Boolean {
    featureVersion?.let {
        val featureActivationVersion = Version.parse(featureVersion)
        val currentApplicationVersion = Version.parse(currentVersion)
        // An activation version equal to Version.zero() enables the feature whatever the current
        // version.
        return featureActivationVersion == Version.zero() || currentApplicationVersion.isAtLeast(featureActivationVersion)
    }
    return false
}
