/*
 * Shows a welcome screen on a two-colour onboarding background and records one page-view event.
 * The activity closes itself when the screen is tapped or after two seconds, whichever comes
 * first.
 */
package com.fenlerix.android.mobile.activity.emilfrey

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.lifecycleScope
import analytics.PageViewEvent
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import alert.MapThemeResources
import com.fenlerix.android.designsystem.component.CoyoteBackground
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tracking.TrackingService

class WelcomeEmilFreyActivity: ComponentActivity() {

    private val trackingService by inject<TrackingService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coyoteApplication = applicationContext as CoyoteApplication
        // The application context must be the app's application class, and its theme view model
        // must be a MapThemeResources, or these casts throw.
        val themeViewModel = coyoteApplication.themeViewModel as MapThemeResources
        setContent {
            CoyoteBackground(
                colorResource(R.color.OnboardingBackgroundStartColor),
                colorResource(R.color.OnboardingBackgroundEndColor),
            ) {
                // Tapping anywhere on the screen finishes the activity before the timer runs out.
                WelcomeEmilFreyScreen {
                    finish()
                }
            }
        }
        // The event is sent on every onCreate, so a recreated activity tracks the page view again.
        trackingService.track(PageViewEvent("welcome_screen_EFF", "onboarding")
            .addAttribute("origin", "mobile"))
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed before the two seconds elapse.
        lifecycleScope.launch {
            delay(2000L)
            finish()
        }
    }
}
