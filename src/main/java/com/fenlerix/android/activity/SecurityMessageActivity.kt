/*
 * Shows a startup security screen whose layout id comes from a StartupSecurityMessageProvider
 * resolved through the application's service locator, and binds the application's binding model
 * into that layout. A page-view event is sent through TrackingService each time the screen
 * resumes.
 */
package com.fenlerix.android.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.model.tracking.PageViewTrackEvent
import com.fenlerix.android.startup_security_message.StartupSecurityMessageProvider
import com.fenlerix.coyote.services.tracking.TrackingService

/**
 * Displays the startup security message.
 * A click on it saves the agreement and closes the activity.
 */
class SecurityMessageActivity : BaseMessageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serviceLocatorImpl = (application as CoyoteApplication).getServiceLocator()

        val layoutView: ViewDataBinding =
            DataBindingUtil.setContentView(this, serviceLocatorImpl.resolve(StartupSecurityMessageProvider::class.java).getLayoutId())
        // The id 990 must match a variable declared in the inflated layout; otherwise setVariable
        // returns false and the model is not bound.
        layoutView.setVariable(990, (application as CoyoteApplication).getBindingModel())
        layoutView.root.setOnClickListener {
            // Disabling the root first stops a second tap from calling saveAgreement and finish
            // again while the activity closes.
            it.isEnabled = false

            saveAgreement()
            finish()
        }
    }

    /**
     * Tracking here records a page view on every return to the foreground, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        ((application as CoyoteApplication).getServiceLocator().resolve(TrackingService::class.java) as TrackingService).track(PageViewTrackEvent("security_screen", "security_screen"))
    }

    companion object
}
