/*
 * Starts the car app through the host's start binder, which is carried in the incoming intent's
 * extras. It acts only while the lifecycle service is active or when forced. It then builds a view
 * intent aimed at CoyoteCarAppService, with a URI made from the incoming action, and passes that
 * intent to the host.
 */
package com.fenlerix.android.automotive.androidauto.data.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import androidx.car.app.HostException
import androidx.car.app.IStartCarApp
import com.fenlerix.android.automotive.androidauto.data.CoyoteCarAppService
import com.fenlerix.android.automotive.androidauto.data.background.AndroidAutoLifecycleService

internal class DefaultAndroidAutoAppStarter(private val context: Context,
                                            private val androidAutoLifecycleService: AndroidAutoLifecycleService
) : AndroidAutoAppStarter {

        // code copied and adapted from CarContext.java > startCarApp
    override fun startCarApp(intent: Intent, forceStart: Boolean): Unit {
        // When the service is inactive and the call is not forced, the method returns without
        // reading the intent.
        if (androidAutoLifecycleService.isActive() || forceStart) {
            // The action becomes the URI fragment: for example, action "open" gives
            // coyote:navigation#open, and a null action gives no fragment.
            val uri = Uri.fromParts("coyote", "navigation", intent.action)
            val carAppIntent = Intent(Intent.ACTION_VIEW).setComponent(ComponentName(context, CoyoteCarAppService::class.java)).setData(uri)
            val binder = intent.extras?.getBinder("androidx.car.app.extra.START_CAR_APP_BINDER_KEY")
            // Missing extras or a missing binder both end here in IllegalArgumentException, before
            // any call to the host.
            if (binder == null) {
                throw IllegalArgumentException("Notification intent missing expected extra")
            }
            val hostCarApp = IStartCarApp.Stub.asInterface(binder)!!

            // Security exceptions pass through unchanged and other runtime failures are wrapped in
            // HostException. A RemoteException is swallowed, so a broken host link ends the call
            // without an error.
            try {
                hostCarApp.startCarApp(carAppIntent)
            } catch (e: SecurityException) {
                throw e
            } catch (e: RuntimeException) {
                throw HostException("Remote startCarApp from notification call failed", e)
            } catch (ignored: RemoteException) {

            }
        }
    }
}
