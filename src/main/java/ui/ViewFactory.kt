package ui

import android.view.View
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader

/**
 * Builds a screen's view for an icon address (the vigilance warning's onboarding screen): the
 * caller adds the returned view where it goes.
 */
interface ViewFactory {
    fun createView(application: CoyoteApplication, iconUrl: String, imageLoadingFactory: ImageLoader): View
}
