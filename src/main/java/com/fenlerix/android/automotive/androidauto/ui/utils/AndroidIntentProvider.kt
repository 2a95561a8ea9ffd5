package com.fenlerix.android.automotive.androidauto.ui.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * [IntentProvider] implementation for Android.
 */
class AndroidIntentProvider: IntentProvider {

    /**
     * @see IntentProvider.getBroadcastIntent
     */
    override fun getBroadcastIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
}
