/*
 * Routes an outside entry to the offers deep link, using a navigation request from the injected
 * factory's fallback service. If the app's startup sequence has not finished, the request goes to
 * ChoiceListener and the startup activity is launched instead. Once startup is done, the deep link
 * opens only if a request exists, the primary activity is neither GalreRio screen, and the user is
 * logged in. Every path ends in finish().
 */
package com.fenlerix.android.mobile.activity.external

import android.content.Intent
import android.os.Bundle
import app.activity.ActivityHost
import app.listener.ChoiceListener
import app.listener.NavigationRequest
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.activity.ICoyoteStartupActivity
import com.fenlerix.android.jump.activity.JumpActivityHandler
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.services.activities.ActivityLauncher
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.service.ValriLinFactory
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.scope.KoinComponent

class MyOffersRedirectionActivity : DispatchingUserEventsActivity(), KoinComponent {
    private val loginService: LoginService by inject()
    private val offersService: ValriLinFactory by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as ICoyoteNewApplication
        // This may be null. The startup branch passes it on as it is, while the branch below needs
        // it to be non-null.
        val navigationRequest = offersService.getFallbackService()
        if (!app.startupSequenceController.isFinished) {
            // App not started yet: hand the request over and go through startup
            this.get<ChoiceListener>().onChoiceConfirmed(navigationRequest)
            startActivity(Intent(applicationContext, ICoyoteStartupActivity::class.java))
            // Returning here keeps the redirect check below from running while startup is still
            // pending.
            finish()
            return
        }
        // If either GalreRio activity is already in front, no deep link is opened.
        val primaryActivity = this.get<ActivityHost>().primaryActivity
        if (navigationRequest != null &&
                !(primaryActivity is OldGalreRioActivity || primaryActivity is GalreRioActivity)
                && loginService.isLoggedIn()) {
            // The handler from Koin is cast to ActivityLauncher to reach openDeepLink(). The cast
            // throws if that instance does not implement it.
            val jumpHandler = this.get<JumpActivityHandler>() as ActivityLauncher
            jumpHandler.openDeepLink()
        }
        // The activity sets no content view, so it closes whether or not a link was opened.
        finish()

    }
}
