/*
 * Asks the driver, through a message template with yes and no actions, whether to resume
 * navigation to the given destination. Building the screen clears the stored destination and
 * records a page view. Yes starts navigation to that destination and closes the screen. No and
 * back only record a click and close it.
 */
package com.fenlerix.android.automotive.androidauto.ui.navigation

import analytics.ButtonClickEvent
import analytics.PageViewEvent
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import app.dortatec.NavigationListener
import app.carscreen.KoinCarScreen
import com.fenlerix.coyote.commons.AddressFormatter
import com.fenlerix.android.R
import com.fenlerix.coyote.services.destination.Destination
import destination.DestinationStore
import org.koin.core.component.inject
import tracking.TrackingService

class ResumeItineraryScreen(
    carContext: CarContext,
    private val destination: Destination
): KoinCarScreen(carContext) {

    /**
     * These are Koin lazy delegates. The store and tracker are resolved during construction
     * because init uses them, and the navigation listener only on a yes click.
     */
    private val itineraryManager: NavigationListener by inject()
    private val itinerarySession: DestinationStore by inject()
    private val tracker: TrackingService by inject()

    init {
        // This runs before the driver answers, so the store is empty whichever choice follows. The
        // prompt still works because it reads the address from the constructor's destination.
        itinerarySession.clearDestination()
        tracker.track(PageViewEvent("resume_itinerary_aauto", "navigation").addAttribute("origin", "android_auto_full"))
        // The callback is enabled from the start, so back is handled here: it records a "back"
        // click and then finishes this screen.
        carContext.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Removing the callback first means later back presses no longer reach it once the
                // screen is finishing.
                remove()
                tracker.track(ButtonClickEvent("back", "back", "resume_itinerary_aauto").addAttribute("origin", "android_auto_full"))
                this@ResumeItineraryScreen.finish()
            }
        })
    }

    override fun onGetTemplate(): Template {
        // Only the address's non-empty lines are joined, so blank fields add no empty rows to the
        // prompt.
        val destinationAddressString = AddressFormatter.joinLines(AddressFormatter.getNonEmptyLines(destination.address))

        // The leading newline puts the address on its own line below the question text it is
        // inserted into.
        val message = "\n$destinationAddressString"

        val builder = MessageTemplate.Builder(
            carContext.getString(R.string.destination_resume_question, message)
        )

        builder.setIcon(
            androidx.car.app.model.CarIcon.Builder(
                androidx.core.graphics.drawable.IconCompat.createWithResource(
                    carContext,
                    R.drawable.ic_question
                )
            ).build()
        )

        builder.setHeaderAction(androidx.car.app.model.Action.BACK)

        val yesButton =
            androidx.car.app.model.Action.Builder().apply {
                setTitle(carContext.getString(R.string.yes))
                setIcon(
                    androidx.car.app.model.CarIcon.Builder(
                        androidx.core.graphics.drawable.IconCompat.createWithResource(carContext, R.drawable.ic_check)
                    ).build()
                )
                setBackgroundColor(androidx.car.app.model.CarColor.PRIMARY)
                setOnClickListener {
                    tracker.track(ButtonClickEvent("resume_itinerary_accepted", "navigation", "resume_itinerary_aauto").addAttribute("origin", "android_auto_full"))
                    // The constructor's destination is used here, not the store that init cleared.
                    itineraryManager.startNavigation(carContext, destination, true)
                    finish()
                }
            }.build()
        builder.addAction(yesButton)

        val noButton = androidx.car.app.model.Action.Builder().apply {
            setTitle(carContext.getString(R.string.no))
            // Refusing only records the click and finishes this screen; navigation is never started.
            setOnClickListener {
                tracker.track(ButtonClickEvent("resume_itinerary_refused", "navigation", "resume_itinerary_aauto").addAttribute("origin", "android_auto_full"))
                finish()
            }
        }.build()
        builder.addAction(noButton)

        return builder.build()
    }
}
