/*
 * Serves the app to Android Auto hosts and sets up each session it creates. Any host is accepted
 * only when the app is debuggable; otherwise only hosts in the car library's sample allowlist are.
 * Each session starts the foreground notification service, replaces overridableMapModule with
 * koinModules and is published through SessionSource. On the session's ON_DESTROY the module swap
 * is reversed, the foreground state is left and the service stops itself.
 */
package com.fenlerix.android.automotive.androidauto.data

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.automotive.androidauto.data.repository.koinModules
import com.fenlerix.android.configuration.loadModules
import com.fenlerix.coyote.maps.here.services.repository.overridableMapModule
import app.notification.ForegroundNotificationService
import app.scope.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import org.koin.core.context.unloadKoinModules
import app.session.SessionSource

@Suppress("unused")
class CoyoteCarAppService : CarAppService(), KoinComponent {

    @SuppressLint("PrivateResource")
    override fun createHostValidator(): HostValidator {
        // Masks the debuggable bit from the flags, so any nonzero result means a debuggable build.
        val isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        return if (isDebug != 0) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            val builder = HostValidator.Builder(applicationContext)
            builder.addAllowedHosts(androidx.car.app.R.array.hosts_allowlist_sample)
            builder.build()
        }
    }

    override fun onCreateSession(): Session {
        // The host application must be a CoyoteApplication.
        application.applicationContext as CoyoteApplication
        // The notification service starts before the session exists, so the foreground state is
        // entered on each session creation.
        get<ForegroundNotificationService>().start()

        val session = CoyoteCarAppSession()
        // Unloading first means definitions in koinModules are loaded without the map module's
        // versions also being present.
        unloadKoinModules(overridableMapModule)
        loadModules(koinModules)

        // The observer is tied to this session's lifecycle, so the cleanup runs once for each
        // session when it is destroyed.
        session.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Leave the foreground, drop the Android Auto modules and restore the map module.
                    stopForeground(false)
                    unloadKoinModules(koinModules)
                    // true creates the eager singletons of the reloaded module again.
                    GlobalContext.get().loadModules(listOf(overridableMapModule), true)
                    stopSelf()
                }
            }
        })
        // The session is published before it is returned, so SessionSource has it before the host
        // starts using it.
        get<SessionSource>().publish(session)
        return session
    }
}
