/*
 * Sends an outside entry to the web stats screen, with a navigation request from the factory's
 * default service. Before startup has finished, the request goes to ChoiceListener and the startup
 * activity is launched. After that, web stats open with the "deeplink" tag only when a request
 * exists and the primary activity is not already ICoyoteWebStatActivity. The activity always
 * finishes.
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
import com.fenlerix.android.activity.ICoyoteWebStatActivity
import com.fenlerix.android.jump.activity.JumpActivityHandler
import com.fenlerix.android.service.ValriLinFactory
import org.koin.android.ext.android.get

class MyStatsRedirectionActivity : DispatchingUserEventsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as ICoyoteNewApplication
        val statService = this.get<ValriLinFactory>()
        val navigationRequest = statService.getDefaultService()
        if (!app.startupSequenceController.isFinished) {
            // App not started yet: hand the request over and go through startup
            this.get<ChoiceListener>().onChoiceConfirmed(navigationRequest)
            startActivity(Intent(applicationContext, ICoyoteStartupActivity::class.java))
            finish()
            // Returning here stops the web stats check from running before startup completes.
            return
        }
        // Skipping when web stats is already the primary activity keeps a second copy from opening
        // on top of it.
        if (navigationRequest != null && this.get<ActivityHost>().primaryActivity !is ICoyoteWebStatActivity) {
            this.get<JumpActivityHandler>().openWebStats("deeplink")
        }
        finish()
    }
}
