/*
 * Bundles the offline-map preferences as typed Setting fields in one immutable holder: Long fields
 * carry times and sizes, String fields carry version labels, one Int counts rejections and one
 * Boolean flags an available update.
 */
package com.fenlerix.android.settings.model

data class OfflineMapsSettings(
    val offlineMapsUpdateLastKnowCurrentVersion: Setting<String>,
    val offlineMapsUpdateRejectionCount: Setting<Int>,
    val offlineMapsUpdateRejectionTime: Setting<Long>,
    val lastUpdatePollTimestamp: Setting<Long>,
    val hasUpdateAvailable: Setting<Boolean>,

    val currentMapVersion: Setting<String>,
    val availableMapVersion: Setting<String>,
    val offlineMapsLastUpdate: Setting<String>,
    val lastKnownUpdate: Setting<String>,
    val updateSize: Setting<Long>,

    val lastMapUpdate: Setting<Long>,
    val lastMapUpdateRequest: Setting<Long>
)
