/*
 * Builds a car message template that reports a map engine initialization error. It shows a title,
 * a warning icon and the error text with the error's ordinal in parentheses. Its single close
 * action requests an app shutdown through the injected ShutdownListener.
 */
package com.fenlerix.android.automotive.androidauto.ui.block

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import org.koin.core.component.inject
import app.shutdown.ShutdownListener

class EngineErrorMessageScreen(carContext: CarContext, private val error: MapEngineError?): KoinCarScreen(carContext) {

    /**
     * Injected lazily, so the ShutdownListener is first resolved when the close action is clicked.
     */
    private val navigator: ShutdownListener by inject()

    override fun onGetTemplate(): Template {
        // An error with ordinal 3 gives the error string followed by " (3)". A null error makes
        // the safe call yield null, so the text ends in " (null)".
        val builder = MessageTemplate.Builder("${carContext.getString(R.string.here_map_init_error)} (${error?.ordinal})")
        builder.setTitle(carContext.getString(R.string.error))
        builder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_exclamation)).build())

        val closeAction = Action.Builder()
        closeAction.setTitle(carContext.getString(R.string.close))
        // Closing shuts the app down rather than popping this screen.
        closeAction.setOnClickListener {
            navigator.requestShutdown()
        }
        closeAction.setBackgroundColor(CarColor.PRIMARY)
        builder.addAction(closeAction.build())
        return builder.build()
    }
}
