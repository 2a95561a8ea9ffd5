/*
 * Handles broadcasts from notification taps and actions by forwarding the intent to
 * AndroidAutoAppStarter.startCarApp. The open-app action passes false, and the accept-reroute and
 * reject-reroute actions both pass true. Null intents and any other action are ignored. Koin
 * resolves the starter lazily, on the first broadcast that uses it.
 */
package com.fenlerix.android.automotive.androidauto.data.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fenlerix.android.automotive.androidauto.data.app.AndroidAutoAppStarter

import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@KoinApiExtension
class DeepLinkNotificationReceiver: BroadcastReceiver(), KoinComponent {

    private val appStarter: AndroidAutoAppStarter by inject()
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        when(intent.action) {
            "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_OPEN_APP" -> appStarter.startCarApp(
                intent,
                false
            )
            "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_ACCEPT_REROUTE" -> appStarter.startCarApp(
                intent,
                true
            )
            "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_REJECT_REROUTE" -> appStarter.startCarApp(
                intent,
                true
            )
        }
    }
}
