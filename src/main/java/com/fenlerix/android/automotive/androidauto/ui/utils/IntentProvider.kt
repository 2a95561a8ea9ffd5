package com.fenlerix.android.automotive.androidauto.ui.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Helper to create [Intent]s without managing platform specifics.
 */
interface IntentProvider {

    /**
     * Instantiates a [PendingIntent] to broadcast an [Intent].
     * @param context
     * @param requestCode
     * @param intent
     * @param flags One or more of [PendingIntent.FLAG_ONE_SHOT],
     * [PendingIntent.FLAG_NO_CREATE], [PendingIntent.FLAG_CANCEL_CURRENT] or
     * [PendingIntent.FLAG_UPDATE_CURRENT].
     * @return the [PendingIntent]
     */
    fun getBroadcastIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent
}
